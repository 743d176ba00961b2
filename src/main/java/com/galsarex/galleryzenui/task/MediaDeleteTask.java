/*
 * Shared delete logic for photos and videos. Subclasses supply the table URI and how to get a path
 * from an item. The callback receives the very list passed in, with every item.
 */
package com.galsarex.galleryzenui.task;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Off the main thread, deletes each item's file and its media-store row, matched on "_data"; the
 * row goes even when the file is already gone. Then tells the callback on the main thread.
 */
abstract class MediaDeleteTask<T> extends AsyncTask<Void, Void, ArrayList<T>> {
    private final Context context;
    private final ArrayList<T> items;
    private final DeleteCallback<T> callback;
    private final Uri uri;

    MediaDeleteTask(Context context, ArrayList<T> items, DeleteCallback<T> callback, Uri uri) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.uri = uri;
    }

    /**
     * Must give the same path on both calls for an item, since the file delete and the row delete
     * each call it.
     */
    abstract String path(T item);

    @Override
    protected ArrayList<T> doInBackground(Void... params) {
        for (T item : items) {
            // File.delete returns false rather than throwing when the file is missing, so the loop
            // goes on to the row.
            new File(path(item)).delete();
            context.getContentResolver().delete(uri, "_data=?", new String[]{path(item)});
        }
        // This list is handed to onPostExecute on the main thread.
        return items;
    }

    @Override
    protected void onPostExecute(ArrayList<T> deleted) {
        callback.onItemsDeleted(deleted);
    }
}
