/*
 * Callback that is given the full list of currently selected videos each time that selection
 * changes.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.model.VideoDetails;

import java.util.ArrayList;

public interface VideoSelectionListener {
    void onSelectionChanged(ArrayList<VideoDetails> selectedList);
}
