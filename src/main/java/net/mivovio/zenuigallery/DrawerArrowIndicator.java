/*
 * Built by MainActivity, with itself as both arguments, and handed to DrawerTitleToggle. Its a()
 * override returns false.
 */
package net.mivovio.zenuigallery;

import android.content.Context;

class DrawerArrowIndicator extends com.c.a.b {

    final MainActivity activity;

    DrawerArrowIndicator(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean a() {
        return false;
    }
}
