package net.mivovio.zenuigallery;

import android.content.Context;

class DrawerArrowIndicator extends com.c.a.b {

    final MainActivity activity;

    DrawerArrowIndicator(MainActivity mainactivity, Context context) {
        super(context);
        activity = mainactivity;
    }

    /**
     * a() always returns false in this subclass.
     */
    @Override
    public boolean a() {
        return false;
    }
}
