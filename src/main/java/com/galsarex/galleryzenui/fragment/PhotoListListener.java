/*
 * Callback that is given the whole list of currently selected photos each time that selection
 * changes.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

public interface PhotoListListener {
    void onSelectionChanged(ArrayList<PhotoDetail> selectedPhotos);
}
