/*
 * Receives the photos AlbumPhotosLoader read, newest first, on the main thread.
 */
package com.galsarex.galleryzenui.task;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

public interface PhotoListCallback {
    void onPhotosLoaded(ArrayList<PhotoDetail> photos);
}
