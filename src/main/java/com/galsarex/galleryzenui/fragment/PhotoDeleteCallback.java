/*
 * Called on the main thread once a photo deletion finishes. It removes each photo from the photo
 * fragment's adapter, with one redraw per photo. Only then does it ask the fragment to clear its
 * selection, when the list no longer holds the deleted photos.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.model.PhotoDetail;
import com.galsarex.galleryzenui.task.DeleteCallback;

import java.util.ArrayList;

/**
 * Takes the deleted photos out of the grid, then clears the selection so the bar hides.
 */
class PhotoDeleteCallback implements DeleteCallback<PhotoDetail> {
    private final PhotoFragment photoFragment;

    PhotoDeleteCallback(PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onItemsDeleted(ArrayList<PhotoDetail> photos) {
        for (PhotoDetail photo : photos) {
            photoFragment.photoAdapter.removePhoto(photo);
        }
        photoFragment.clearSelection();
    }
}
