/*
 * Handles a tap on the album list. It records the tapped album on the album fragment and leaves
 * search mode. It then builds the detail fragment and swaps it into the content container, and
 * finally hooks a receiver for the photos selected there. It writes MainActivity's static fields,
 * which the rest of the app reads to know which screen is showing.
 */
package com.galsarex.galleryzenui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.galsarex.galleryzenui.model.Album;

import net.mivovio.zenuigallery.MainActivity;
import net.mivovio.zenuigallery.R;

/**
 * Opens the detail screen for a tapped album and passes photos selected there on to the fragment's
 * PhotoListListener.
 */
class AlbumListClickListener implements AdapterView.OnItemClickListener {
    final AlbumFragment fragment;

    AlbumListClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Read from the adapter's filtered items, so during a search the position matches the row
        // that is shown.
        fragment.selectedAlbum = (Album) fragment.adapter.getItem(position);
        fragment.searchMode = false;
        // Stored statically so that the activity can reach the shown fragment later.
        MainActivity.currentFragment = AlbumDetailFragment.newInstance(fragment.selectedAlbum);
        if (MainActivity.currentFragment != null) {
            // Replaces the content container and adds a back-stack entry, so back returns to the
            // album list.
            fragment.getActivity()
                    .getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.rl_fragment_content, MainActivity.currentFragment)
                    .addToBackStack(null)
                    .commit();
            // marks the album detail as the current screen
            MainActivity.currentSection = 4;
        }
        ((AlbumDetailFragment) MainActivity.currentFragment).setSelectionListener(new PhotoListReceiver(this));
    }
}
