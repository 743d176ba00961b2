/*
 * Called synchronously inside PhotoLoader.load, on whatever thread called load.
 */
package com.galsarex.galleryzenui.util;

import android.database.Cursor;

/**
 * Receives the cursor of a PhotoLoader query; the receiver closes it.
 */
public interface CursorCallback {
    void onCursorLoaded(Cursor cursor);
}
