package com.galsarex.galleryzenui.fragment;

import android.util.Log;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

/**
 * Relays photo selections from the album detail screen to the album fragment's listener. That
 * listener must be set through setListener before any selection happens.
 */
class PhotoListReceiver implements AlbumSelectionListener {
    final AlbumItemClickListener2 itemListener;

    PhotoListReceiver(AlbumItemClickListener2 itemClickListener2) {
        itemListener = itemClickListener2;
    }

    @Override
    public void onSelectionChanged(ArrayList<PhotoDetail> selectedList) {
        Log.e("test", "cham photo tu album");
        itemListener.fragment.listener.onPhotosLoaded(selectedList);
    }
}
