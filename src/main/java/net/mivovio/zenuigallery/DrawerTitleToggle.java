/*
 * Drawer listener that rebuilds the options menu on each open and close and swaps the action bar
 * title: "Gallery" while the drawer is open, and the current section's name when it closes.
 */
package net.mivovio.zenuigallery;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerTitleToggle extends com.c.a.a {

    final MainActivity activity;

    DrawerTitleToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, com.c.a.b arrowDrawable,
            int openDescription, int closeDescription) {
        super(hostActivity, drawerLayout, arrowDrawable, openDescription, closeDescription);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        activity.invalidateOptionsMenu();
        if (MainActivity.currentSection == 1) {
            activity.actionBar.setTitle("Photos");
        } else if (MainActivity.currentSection == 2) {
            activity.actionBar.setTitle("Videos");
        } else {
            activity.actionBar.setTitle("Albums");
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        activity.invalidateOptionsMenu();
        activity.actionBar.setTitle("Gallery");
    }
}
