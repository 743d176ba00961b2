/*
 * Photo variant of the delete task. It targets the image table of the media store and uses each
 * photo's path as the key for both the file and the row.
 */
package com.galsarex.galleryzenui.task;

import android.content.Context;
import android.provider.MediaStore;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

public class DeletePhotosTask extends MediaDeleteTask<PhotoDetail> {

    public DeletePhotosTask(Context context, ArrayList<PhotoDetail> photos, DeleteCallback<PhotoDetail> callback) {
        super(context, photos, callback, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    String path(PhotoDetail photo) {
        return photo.getPath();
    }
}
