/*
 * Handles the videos from VideoLoadTask. It builds a VideoAdapter over them and attaches it to the
 * fragment's grid, which makes the adapter available to the other fragment methods.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.adapter.VideoAdapter;
import com.galsarex.galleryzenui.task.VideoListCallback;
import com.galsarex.galleryzenui.model.VideoDetails;

import java.util.ArrayList;

class VideoListReceiver implements VideoListCallback {
    final VideoFragment fragment;

    VideoListReceiver(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideosLoaded(ArrayList<VideoDetails> videos) {
        // A new adapter replaces any earlier one, so selection flags held by the old adapter's
        // items are no longer shown.
        fragment.adapter = new VideoAdapter(fragment.getActivity(), videos);
        fragment.videoGrid.setAdapter(fragment.adapter);
    }
}
