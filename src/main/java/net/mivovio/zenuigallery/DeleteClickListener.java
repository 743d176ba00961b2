/*
 * Handles the Yes button of DetailActivity's delete dialog. It closes the dialog, removes the
 * photo on the current page from storage, the media index and the pager, then refreshes the
 * counter.
 */
package net.mivovio.zenuigallery;

import android.app.Dialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final DetailActivity activity;
    final Dialog dialog;

    DeleteClickListener(DetailActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.deletePhoto(activity.photoDetails.get(activity.photoPager.getCurrentItem()).getPath());
        activity.adapter.removePhoto(activity.photoDetails.get(activity.photoPager.getCurrentItem()));
        activity.photoNumber.setText((activity.photoPager.getCurrentItem() + 1) + "/" + activity.photoDetails.size());
        // The check reads photoDetails.size(), so the activity finishes only once that list is
        // empty, leaving with the same slide-out animation the back button uses.
        if (activity.photoDetails.size() == 0) {
            activity.finish();
            activity.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
        }
    }
}
