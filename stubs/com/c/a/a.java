package com.c.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the drawer toggle of an obfuscated drawer library that no registry serves: puts the
 * arrow drawable on the action bar's home button and keeps it, and the button's description, in
 * step with the drawer.
 */
public class a implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final b indicator;
    private final int openDescription;
    private final int closeDescription;

    public a(Activity activity, DrawerLayout drawerLayout, b indicator, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.indicator = indicator;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(Gravity.START);
        indicator.setProgress(open ? 1 : 0);
        activity.getActionBar().setHomeAsUpIndicator(indicator);
        activity.getActionBar().setHomeActionContentDescription(open ? closeDescription : openDescription);
    }

    public void onConfigurationChanged(Configuration configuration) {
        syncState();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        indicator.setProgress(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        indicator.setProgress(1);
        activity.getActionBar().setHomeActionContentDescription(closeDescription);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        indicator.setProgress(0);
        activity.getActionBar().setHomeActionContentDescription(openDescription);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
