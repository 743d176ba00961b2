/*
 * Runs after a photo deletion started from an album's detail screen. It removes each deleted photo
 * from that fragment's photo adapter, and each removal triggers its own notifyDataSetChanged.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.model.PhotoDetail;
import com.galsarex.galleryzenui.task.DeleteCallback;

import java.util.ArrayList;

/**
 * Takes the deleted photos out of the album's grid.
 */
class AlbumDeleteCallback implements DeleteCallback<PhotoDetail> {
    private final AlbumDetailFragment albumFragment;

    AlbumDeleteCallback(AlbumDetailFragment albumDetailFragment) {
        albumFragment = albumDetailFragment;
    }

    @Override
    public void onItemsDeleted(ArrayList<PhotoDetail> photos) {
        for (PhotoDetail photo : photos) {
            albumFragment.photoAdapter.removePhoto(photo);
        }
    }
}
