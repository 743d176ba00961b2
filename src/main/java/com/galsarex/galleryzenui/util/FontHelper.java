/*
 * Static helper with no cache: each call builds a new Typeface from the named file in the app's
 * assets.
 */
package com.galsarex.galleryzenui.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the fonts shipped in the assets folder.
 */
public class FontHelper {

    /**
     * The typeface of the asset with this file name, such as "ROBOTO.TTF".
     */
    public static Typeface getTypeface(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), name);
    }
}
