/*
 * Runs the query on the calling thread and hands the cursor straight to the callback. Rows come
 * newest first, with DATA in column 0 and DATE_ADDED in column 1. The query may return null, and
 * the callback receives that as is.
 */
package com.galsarex.galleryzenui.util;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Queries every image of the media store, with its path and the time it was added.
 */
public class PhotoLoader {
    private final Context context;

    public PhotoLoader(Context context) {
        this.context = context;
    }

    public void load(CursorCallback callback) {
        callback.onCursorLoaded(context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.MediaColumns.DATE_ADDED}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC"));
    }
}
