/*
 * Handles the delete dialog's positive button. It dismisses the dialog, then runs the delete that
 * a new toolbar action listener performs on the current section's selection, passing it the
 * clicked view.
 */
package net.mivovio.zenuigallery;

import android.app.Dialog;
import android.view.View;

/**
 * The delete dialog's "Yes": closes it and deletes the current section's selection, as the
 * toolbar's delete-now icon does.
 */
class ConfirmDeleteSelectedListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    ConfirmDeleteSelectedListener(MainActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dismiss comes first, so the dialog is already closed even if the delete that follows
        // throws.
        dialog.dismiss();
        new ToolbarActionListener(activity).onClick(view);
    }
}
