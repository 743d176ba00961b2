/*
 * Reads the path of every video row, with no filter, and wraps each in an unselected VideoDetails.
 * The base task sorts the rows newest first and hands the list to the VideoListCallback on the
 * main thread.
 */
package com.galsarex.galleryzenui.task;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.galsarex.galleryzenui.customview.ProgressLoading;
import com.galsarex.galleryzenui.model.VideoDetails;

import java.util.ArrayList;

/**
 * Every video of the media store, newest first.
 */
public class VideoLoadTask extends MediaLoadTask<VideoDetails> {
    private final VideoListCallback callback;

    public VideoLoadTask(Context context, ProgressLoading loadingView, VideoListCallback callback) {
        super(context, loadingView, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null);
        this.callback = callback;
    }

    @Override
    void read(Cursor cursor, ArrayList<VideoDetails> videos) {
        // Column 0 is DATA, the only projected column.
        videos.add(new VideoDetails(cursor.getString(0)));
    }

    @Override
    void deliver(ArrayList<VideoDetails> videos) {
        callback.onVideosLoaded(videos);
    }
}
