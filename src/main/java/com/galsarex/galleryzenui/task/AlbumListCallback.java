/*
 * Receives AlbumLoadTask's albums on the main thread, in the order each bucket first appeared.
 */
package com.galsarex.galleryzenui.task;

import com.galsarex.galleryzenui.model.Album;

import java.util.ArrayList;

public interface AlbumListCallback {
    void onAlbumsLoaded(ArrayList<Album> albums);
}
