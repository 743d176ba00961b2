/*
 * Handles taps on the PhotoFragment grid and records each tapped index in lastPosition. In select
 * mode it toggles the tapped photo and reports the selection. In year mode it switches to the
 * three-column collections view and loads it through CollectionCursorListener. Otherwise it opens
 * DetailActivity at the tapped position with a slide transition.
 */
package com.galsarex.galleryzenui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galsarex.galleryzenui.model.PhotoDetail;

import net.mivovio.zenuigallery.DetailActivity;
import net.mivovio.zenuigallery.R;

/**
 * Handle individual click item on Gridview
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * CollectionCursorListener reaches the fragment through this field.
     */
    final PhotoFragment photoFragment;

    PhotoItemClickListener(PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        photoFragment.lastPosition = position;
        if (photoFragment.selectMode) {
            if (((PhotoDetail) photoFragment.photoAdapter.getItem(position)).isSelect()) {
                ((PhotoDetail) photoFragment.photoAdapter.getItem(position)).setSelect(false);
            } else {
                ((PhotoDetail) photoFragment.photoAdapter.getItem(position)).setSelect(true);
            }
            photoFragment.photoAdapter.notifyDataSetChanged();
            // Refreshed after every toggle, because deleteSelectedPhotos and
            // deleteSelectedInBackground read this list. One marked photo shows "1 Photo
            // selected".
            photoFragment.selectedPhotos = photoFragment.photoAdapter.getSelectedPhotos();
            if (photoFragment.selectedPhotos.size() > 0)
                photoFragment.albumSelectView.setText(photoFragment.selectedPhotos.size() + " Photo selected");
            else
                photoFragment.albumSelectView.setText("Album select");

            photoFragment.selectionListener.onSelectionChanged(photoFragment.selectedPhotos);

        } else if (photoFragment.yearMode) {
            // yearMode is cleared before loading, so the next tap in the collections view opens
            // DetailActivity instead of loading again.
            photoFragment.dateSections.clear();
            photoFragment.backLayout.setVisibility(View.VISIBLE);
            photoFragment.photoGrid.setNumColumns(3);
            photoFragment.titleView.setText(photoFragment.getResources().getString(R.string.collections));
            photoFragment.yearMode = false;
            photoFragment.photoLoader.load(new CollectionCursorListener(this));
        } else {
            Intent intent = new Intent(photoFragment.getActivity(), DetailActivity.class);
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("photo_details", photoFragment.photoAdapter.getPhotoDetails());
            photoFragment.getActivity().startActivity(intent);
            // overridePendingTransition must follow startActivity for the slide animations to
            // apply to this transition.
            photoFragment.getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
}
