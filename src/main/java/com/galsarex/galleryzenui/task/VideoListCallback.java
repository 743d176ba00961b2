/*
 * Receives the videos VideoLoadTask read, newest first, on the main thread.
 */
package com.galsarex.galleryzenui.task;

import com.galsarex.galleryzenui.model.VideoDetails;

import java.util.ArrayList;

public interface VideoListCallback {
    void onVideosLoaded(ArrayList<VideoDetails> videos);
}
