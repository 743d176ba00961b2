/*
 * Passes a photo selection change on to the PhotoListListener held by the AlbumFragment that the
 * given AlbumListClickListener belongs to.
 */
package com.galsarex.galleryzenui.fragment;

import android.util.Log;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

class PhotoListReceiver implements AlbumSelectionListener {
    final AlbumListClickListener itemListener;

    PhotoListReceiver(AlbumListClickListener clickListener) {
        itemListener = clickListener;
    }

    @Override
    public void onSelectionChanged(ArrayList<PhotoDetail> selectedList) {
        Log.e("test", "cham photo tu album");
        // Reaches through the click listener to its fragment, so setListener must have been called
        // on that fragment before any selection arrives.
        itemListener.fragment.listener.onSelectionChanged(selectedList);
    }
}
