/*
 * Handles the imgShare icon on the main selection bar by deleting the current selection at once.
 * MainActivity.currentSection picks the fragment: 1 photos, 2 videos, 4 the album detail held in
 * currentFragment, and section 3 does nothing.
 */
package net.mivovio.zenuigallery;

import android.view.View;

import com.galsarex.galleryzenui.fragment.AlbumDetailFragment;

class ToolbarActionListener implements View.OnClickListener {

    final MainActivity activity;

    ToolbarActionListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.currentSection == 1) {
            activity.photosFragment.deleteSelectedInBackground();
        } else if (MainActivity.currentSection == 2) {
            activity.videosFragment.startDeleteTask();
        } else if (MainActivity.currentSection == 4) {
            ((AlbumDetailFragment) MainActivity.currentFragment).deleteSelectedInBackground();
        }
    }
}
