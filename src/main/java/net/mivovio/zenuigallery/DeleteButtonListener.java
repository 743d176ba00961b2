/*
 * Click handler for the main screen's delete icon. It only opens MainActivity's confirmation
 * dialog for deleting the selected photos.
 */
package net.mivovio.zenuigallery;

import android.view.View;

class DeleteButtonListener implements View.OnClickListener {

    final MainActivity activity;

    DeleteButtonListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteSelectedDialog();
    }
}
