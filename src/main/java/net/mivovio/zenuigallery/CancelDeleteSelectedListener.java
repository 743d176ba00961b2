package net.mivovio.zenuigallery;

import android.app.Dialog;
import android.view.View;

/**
 * The delete dialog's "No": only closes it.
 */
class CancelDeleteSelectedListener implements android.view.View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    CancelDeleteSelectedListener(MainActivity mainactivity, Dialog dialog1) {
        super();
        activity = mainactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
