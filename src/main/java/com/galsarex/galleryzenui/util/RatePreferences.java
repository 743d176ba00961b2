/*
 * Stores one boolean under the key "rated" in a private preferences file named "rate". Reads give
 * false until something is saved. apply writes the change in the background without blocking the
 * caller.
 */
package com.galsarex.galleryzenui.util;

import android.content.Context;

/**
 * Remembers in the shared preferences whether the user has rated the app.
 */
public class RatePreferences {
    private static final String PREFS = "rate";
    private static final String RATED = "rated";

    public static boolean isRated(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(RATED, false);
    }

    public static void setRated(Context context, boolean rated) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(RATED, rated).apply();
    }
}
