/*
 * Handles the albums from loadAlbums. It stores the new list and notifies the adapter currently
 * attached, then replaces that adapter with a new one built over the new list.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.adapter.AlbumAdapter;
import com.galsarex.galleryzenui.task.AlbumListCallback;
import com.galsarex.galleryzenui.model.Album;

import java.util.ArrayList;

class AlbumReloadReceiver implements AlbumListCallback {
    final AlbumFragment fragment;

    AlbumReloadReceiver(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlbumsLoaded(ArrayList<Album> albums) {
        fragment.albums = albums;
        // This reaches the existing adapter, so it relies on AlbumListReceiver having created one
        // during the first load.
        fragment.adapter.notifyDataSetChanged();
        fragment.adapter = new AlbumAdapter(fragment.getActivity(), fragment.albums);
        fragment.albumList.setAdapter(fragment.adapter);
    }
}
