/*
 * Handles taps on the album grid. In select mode, a tap toggles that photo's selection, updates
 * the count in the select header and reports the new selection. Otherwise it opens DetailActivity
 * at the tapped position with the adapter's full photo list.
 */
package com.galsarex.galleryzenui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galsarex.galleryzenui.model.PhotoDetail;

import net.mivovio.zenuigallery.DetailActivity;

/**
 * Handle individual item click to go to detail
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private final AlbumDetailFragment albumFragment;

    AlbumItemClickListener(AlbumDetailFragment albumDetailFragment) {
        albumFragment = albumDetailFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (albumFragment.selectMode) {
            if (((PhotoDetail) albumFragment.photoAdapter.getItem(position)).isSelect()) {
                ((PhotoDetail) albumFragment.photoAdapter.getItem(position)).setSelect(false);
            } else {
                ((PhotoDetail) albumFragment.photoAdapter.getItem(position)).setSelect(true);
            }
            albumFragment.photoAdapter.notifyDataSetChanged();
            // Re-read from the adapter after each toggle so that the fragment's selectedPhotos,
            // which the delete methods use, matches the grid. Example: two marked photos give "2
            // Photo selected"; unmarking both brings back "Album select".
            albumFragment.selectedPhotos = albumFragment.photoAdapter.getSelectedPhotos();
            if (albumFragment.selectedPhotos.size() > 0)
                albumFragment.albumSelectView.setText(albumFragment.selectedPhotos.size() + " Photo selected");
            else
                albumFragment.albumSelectView.setText("Album select");

            albumFragment.selectionListener.onSelectionChanged(albumFragment.selectedPhotos);

        } else {
            Intent intent = new Intent(albumFragment.getActivity(), DetailActivity.class);
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("photo_details", albumFragment.photoAdapter.getPhotoDetails());
            albumFragment.getActivity().startActivity(intent);
        }
    }
}
