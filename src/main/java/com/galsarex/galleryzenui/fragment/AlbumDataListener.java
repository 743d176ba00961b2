/*
 * Receives the photo list that AlbumPhotosLoader builds for one album and hands it to the owning
 * AlbumDetailFragment. It replaces the fragment's photos and puts a fresh AlbumPhotoAdapter on its
 * grid, so photoAdapter stays null until this callback has run.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.adapter.AlbumPhotoAdapter;
import com.galsarex.galleryzenui.task.PhotoListCallback;
import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

/**
 * Handles fetching album from media store
 */
class AlbumDataListener implements PhotoListCallback {
    private final AlbumDetailFragment albumFragment;

    AlbumDataListener(AlbumDetailFragment albumDetailFragment) {
        albumFragment = albumDetailFragment;
    }

    @Override
    public void onPhotosLoaded(ArrayList<PhotoDetail> result) {
        albumFragment.photos = result;
        albumFragment.photoAdapter = new AlbumPhotoAdapter(albumFragment.getActivity(), albumFragment.photos);
        albumFragment.photoGrid.setAdapter(albumFragment.photoAdapter);
    }
}
