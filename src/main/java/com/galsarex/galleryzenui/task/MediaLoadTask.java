/*
 * Template for the media-store loaders. onPreExecute and onPostExecute run on the main thread and
 * switch the optional spinner. doInBackground queries with the subclass's projection and filter,
 * sorted by date added with the newest first, and calls read once per row. deliver then gets the
 * finished list on the main thread. Subclasses read columns by index, so they depend on their own
 * projection order.
 */
package com.galsarex.galleryzenui.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.galsarex.galleryzenui.customview.ProgressLoading;

import java.util.ArrayList;

/**
 * Shows the loading view when one is given, reads media-store rows, newest first, off the main
 * thread, then hides the view and hands the items on.
 */
abstract class MediaLoadTask<T> extends AsyncTask<Void, Void, ArrayList<T>> {
    private final Context context;
    private final ProgressLoading loadingView;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;

    /**
     * selection and selectionArgs may both be null to take every row of the table.
     */
    MediaLoadTask(Context context, ProgressLoading loadingView, Uri uri, String[] projection, String selection,
            String[] selectionArgs) {
        this.context = context;
        this.loadingView = loadingView;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    /**
     * Adds what the cursor's current row holds to the items.
     */
    abstract void read(Cursor cursor, ArrayList<T> items);

    /**
     * Runs on the main thread after the spinner is hidden.
     */
    abstract void deliver(ArrayList<T> items);

    @Override
    protected void onPreExecute() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ArrayList<T> doInBackground(Void... params) {
        // A fresh list on each run. read may add nothing for a row, as the album loader does for a
        // bucket it has already seen.
        ArrayList<T> items = new ArrayList<T>();
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // The cursor starts before the first row, so every row, the first included, is read. An
        // empty result gives an empty list.
        while (cursor.moveToNext()) {
            read(cursor, items);
        }
        // Closed only after the last row has been read into plain objects, which are what outlive
        // the cursor.
        cursor.close();
        return items;
    }

    @Override
    protected void onPostExecute(ArrayList<T> items) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        deliver(items);
    }
}
