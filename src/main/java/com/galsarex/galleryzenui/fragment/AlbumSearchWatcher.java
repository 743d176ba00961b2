/*
 * Acts only after each edit is applied; the two earlier hooks stay empty. Every change rebuilds
 * the rows from the full album list, so deleting text widens the results again.
 */
package com.galsarex.galleryzenui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the album list by the search field's text as it is typed.
 */
class AlbumSearchWatcher implements TextWatcher {
    private final AlbumFragment fragment;

    AlbumSearchWatcher(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.adapter.filter(s.toString());
    }
}
