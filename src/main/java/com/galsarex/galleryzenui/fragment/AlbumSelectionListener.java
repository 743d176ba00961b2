package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

/**
 * Will be implemented to detect selection of photos
 */
public interface AlbumSelectionListener {

    /**
     * Receives the current selection, which is empty after clearSelection.
     */
    public void onSelectionChanged(ArrayList<PhotoDetail> selectedPhotos);
}
