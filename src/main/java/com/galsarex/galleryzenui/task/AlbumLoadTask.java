/*
 * Builds the album list in one pass over the image rows, newest first. The first row seen for a
 * bucket name creates its Album, so that row's path, the newest one, becomes the cover. Every row,
 * that first one included, adds one to the count. The map finds an album by name, while the list
 * keeps first-seen order for the callback.
 */
package com.galsarex.galleryzenui.task;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.galsarex.galleryzenui.customview.ProgressLoading;
import com.galsarex.galleryzenui.model.Album;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One album per bucket of the media store's images, with its photo count; the newest photo is the
 * cover.
 */
public class AlbumLoadTask extends MediaLoadTask<Album> {
    private final AlbumListCallback callback;
    /**
     * Keyed by display name, so two buckets with the same name count as one album.
     */
    private final HashMap<String, Album> albumsByName = new HashMap<String, Album>();

    public AlbumLoadTask(Context context, ProgressLoading loadingView, AlbumListCallback callback) {
        super(context, loadingView, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null);
        this.callback = callback;
    }

    @Override
    void read(Cursor cursor, ArrayList<Album> albums) {
        // Column 1 is the bucket name and column 0 the path, following the projection order in the
        // constructor.
        String name = cursor.getString(1);
        Album album = albumsByName.get(name);
        if (album == null) {
            album = new Album(name, cursor.getString(0));
            albumsByName.put(name, album);
            albums.add(album);
        }
        // For example, three rows of bucket Camera give one Album with count 3 and the first row's
        // path as its cover.
        album.setCount(album.getCount() + 1);
    }

    @Override
    void deliver(ArrayList<Album> albums) {
        callback.onAlbumsLoaded(albums);
    }
}
