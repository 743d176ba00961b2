/*
 * No-button handler for DetailActivity's delete dialog. It only dismisses the dialog and leaves
 * the photo and the pager untouched.
 */
package net.mivovio.zenuigallery;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final DetailActivity activity;
    final Dialog dialog;

    DismissClickListener(DetailActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
