/*
 * Builds the collections view after a year cell is tapped. It reaches PhotoFragment through the
 * PhotoItemClickListener that created it, reads the cursor into unselected PhotoDetails dated by
 * day with formatDate, sorts them, numbers the day sections and sets a three-column
 * PhotoGridAdapter. The grid then scrolls to lastPosition, the index PhotoItemClickListener
 * recorded for the tapped year cell.
 */
package com.galsarex.galleryzenui.fragment;

import android.database.Cursor;
import android.provider.MediaStore;

import com.galsarex.galleryzenui.adapter.PhotoGridAdapter;
import com.galsarex.galleryzenui.util.CursorCallback;
import com.galsarex.galleryzenui.util.PhotoDateComparator;
import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.Collections;
import java.util.ListIterator;

/**
 * Handle gridview for collection
 */
class CollectionCursorListener implements CursorCallback {
    private final PhotoItemClickListener itemListener;

    CollectionCursorListener(PhotoItemClickListener photoItemClickListener) {
        itemListener = photoItemClickListener;
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {

        // Cleared so that the year list is replaced rather than extended by this load.
        itemListener.photoFragment.photos.clear();
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            long date = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
            PhotoDetail item = new PhotoDetail();
            item.setPath(path);
            item.setDate(PhotoFragment.formatDate(date));
            item.setSelect(false);
            itemListener.photoFragment.photos.add(item);
        }
        cursor.close();
        Collections.sort(itemListener.photoFragment.photos, new PhotoDateComparator());

        ListIterator<PhotoDetail> litr = itemListener.photoFragment.photos.listIterator();
        while (litr.hasNext()) {
            PhotoDetail photoDetail = litr.next();
            String date = photoDetail.getDate();
            // dateSections is cleared just before this load is started, so every day gets a new
            // number from the static counter, which keeps rising instead of restarting at 1.
            if (!itemListener.photoFragment.dateSections.containsKey(date)) {
                photoDetail.setSection(PhotoFragment.sectionCounter);
                itemListener.photoFragment.dateSections.put(date, PhotoFragment.sectionCounter);
                PhotoFragment.sectionCounter++;
            } else {
                photoDetail.setSection(itemListener.photoFragment.dateSections.get(date));
            }
        }

        itemListener.photoFragment.photoAdapter = new PhotoGridAdapter(itemListener.photoFragment.getActivity(), itemListener.photoFragment.photos, 3);
        itemListener.photoFragment.photoGrid.setAdapter(itemListener.photoFragment.photoAdapter);
        itemListener.photoFragment.photoGrid.setSelection(itemListener.photoFragment.lastPosition);
    }
}
