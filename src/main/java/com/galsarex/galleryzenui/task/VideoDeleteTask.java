/*
 * Video variant of the delete task. It targets the video table of the media store and uses each
 * video's path as the key for both the file and the row.
 */
package com.galsarex.galleryzenui.task;

import android.content.Context;
import android.provider.MediaStore;

import com.galsarex.galleryzenui.model.VideoDetails;

import java.util.ArrayList;

public class VideoDeleteTask extends MediaDeleteTask<VideoDetails> {

    public VideoDeleteTask(Context context, ArrayList<VideoDetails> videos, DeleteCallback<VideoDetails> callback) {
        super(context, videos, callback, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    String path(VideoDetails video) {
        return video.getPath();
    }
}
