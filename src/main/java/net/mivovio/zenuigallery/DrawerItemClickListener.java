/*
 * Switches MainActivity's content between the three drawer entries built in onCreate, at positions
 * 0 to 2 in the order Photos, Videos, Albums. Each case replaces the fragment in the content
 * container, records the section in MainActivity.currentSection, closes the drawer and sets the
 * title. Positions outside 0 to 2 do nothing.
 */
package net.mivovio.zenuigallery;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.fragmentTransaction = activity.getFragmentManager().beginTransaction();
                activity.fragmentTransaction.replace(R.id.rl_fragment_content, activity.photosFragment);
                activity.fragmentTransaction.commit();
                // Selection listeners are created with this object as parent and reach the
                // activity through it. Switching also clears the other list's selection, and the
                // section value 1, 2 or 3 is what ToolbarActionListener and DrawerTitleToggle read
                // later.
                activity.photosFragment.setSelectionListener(new PhotosListener(this));
                activity.videosFragment.clearSelection();
                MainActivity.currentSection = 1;
                activity.drawerLayout.closeDrawers();
                activity.actionBar.setTitle("Photos");
                return;

            case 1:
                activity.fragmentTransaction = activity.getFragmentManager().beginTransaction();
                activity.fragmentTransaction.replace(R.id.rl_fragment_content, activity.videosFragment);
                activity.videosFragment.setSelectionListener(new VideosListener(this));
                activity.fragmentTransaction.commit();
                activity.photosFragment.clearSelection();
                MainActivity.currentSection = 2;
                activity.drawerLayout.closeDrawers();
                activity.actionBar.setTitle("Videos");
                return;

            case 2:
                activity.fragmentTransaction = activity.getFragmentManager().beginTransaction();
                activity.fragmentTransaction.replace(R.id.rl_fragment_content, activity.albumsFragment);
                activity.fragmentTransaction.commit();
                MainActivity.currentSection = 3;
                // Albums gets a new AlbumsListener here rather than the AlbumPhotosListener that
                // onCreate installed, and no other selection is cleared.
                activity.albumsFragment.setListener(new AlbumsListener(this));
                activity.drawerLayout.closeDrawers();
                activity.actionBar.setTitle("Albums");
                break;
        }
    }
}
