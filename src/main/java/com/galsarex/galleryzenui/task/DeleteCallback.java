/*
 * Lets each screen update its adapter after a MediaDeleteTask, whatever item type it removed.
 */
package com.galsarex.galleryzenui.task;

import java.util.ArrayList;

/**
 * Told on the main thread once the files and media-store rows of these items are gone.
 */
public interface DeleteCallback<T> {
    void onItemsDeleted(ArrayList<T> items);
}
