/*
 * Called on the main thread once a video deletion finishes. It removes each video from the
 * fragment's adapter, redrawing each time. It then asks the fragment to clear its selection, after
 * the deleted videos are already gone from the list.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.model.VideoDetails;
import com.galsarex.galleryzenui.task.DeleteCallback;

import java.util.ArrayList;

/**
 * Takes the deleted videos out of the grid, then clears the selection so the bar hides.
 */
class VideoDeleteCallback implements DeleteCallback<VideoDetails> {
    private final VideoFragment fragment;

    VideoDeleteCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemsDeleted(ArrayList<VideoDetails> videos) {
        for (VideoDetails video : videos) {
            fragment.adapter.removeItem(video);
        }
        fragment.clearSelection();
    }
}
