/*
 * Handles the delete dialog's negative button by dismissing the dialog and touching nothing else.
 */
package net.mivovio.zenuigallery;

import android.app.Dialog;
import android.view.View;

/**
 * The delete dialog's "No": only closes it.
 */
class CancelDeleteSelectedListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    CancelDeleteSelectedListener(MainActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing else is touched, so the selection, rows and files all stay as they were.
        dialog.dismiss();
    }
}
