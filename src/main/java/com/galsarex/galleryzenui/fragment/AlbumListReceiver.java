/*
 * Handles the albums from the first load. It stores them in the fragment, builds an AlbumAdapter
 * over them and attaches it to the fragment's ListView.
 */
package com.galsarex.galleryzenui.fragment;

import com.galsarex.galleryzenui.adapter.AlbumAdapter;
import com.galsarex.galleryzenui.task.AlbumListCallback;
import com.galsarex.galleryzenui.model.Album;

import java.util.ArrayList;

class AlbumListReceiver implements AlbumListCallback {
    final AlbumFragment fragment;

    AlbumListReceiver(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlbumsLoaded(ArrayList<Album> albums) {
        fragment.albums = albums;
        // The fragment's adapter is null until this line, so code that calls the adapter depends
        // on this callback having run.
        fragment.adapter = new AlbumAdapter(fragment.getActivity(), fragment.albums);
        fragment.albumList.setAdapter(fragment.adapter);
    }
}
