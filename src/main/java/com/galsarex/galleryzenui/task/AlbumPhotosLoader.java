/*
 * Queries the image rows whose bucket name equals the given one and turns each into a PhotoDetail
 * with only its path set. Date and section stay unset and select stays false. The list goes to the
 * PhotoListCallback on the main thread.
 */
package com.galsarex.galleryzenui.task;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.galsarex.galleryzenui.customview.ProgressLoading;
import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

/**
 * The photos of one bucket, newest first, none selected.
 */
public class AlbumPhotosLoader extends MediaLoadTask<PhotoDetail> {
    private final PhotoListCallback callback;

    public AlbumPhotosLoader(Context context, String bucketName, ProgressLoading loadingView,
            PhotoListCallback callback) {
        super(context, loadingView, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
                new String[]{bucketName});
        this.callback = callback;
    }

    @Override
    void read(Cursor cursor, ArrayList<PhotoDetail> photos) {
        PhotoDetail photo = new PhotoDetail();
        photo.setPath(cursor.getString(0));
        photos.add(photo);
    }

    @Override
    void deliver(ArrayList<PhotoDetail> photos) {
        callback.onPhotosLoaded(photos);
    }
}
