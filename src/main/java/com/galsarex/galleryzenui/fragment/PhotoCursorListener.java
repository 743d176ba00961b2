/*
 * Fills PhotoFragment's default day view. Each cursor row becomes an unselected PhotoDetail dated
 * by day through formatDate, and the list is sorted with PhotoDateComparator. Each distinct day
 * string gets a section number, then a three-column PhotoGridAdapter is set on the grid, which
 * scrolls to lastPosition.
 */
package com.galsarex.galleryzenui.fragment;

import android.database.Cursor;
import android.provider.MediaStore;

import com.galsarex.galleryzenui.util.CursorCallback;
import com.galsarex.galleryzenui.util.PhotoDateComparator;
import com.galsarex.galleryzenui.adapter.PhotoGridAdapter;
import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.Collections;
import java.util.ListIterator;

/**
 * *
 * Fetch all photos and arranged in date manner
 */
class PhotoCursorListener implements CursorCallback {
    private final PhotoFragment photoFragment;

    PhotoCursorListener(PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // Emptied first, so coming back to this section lists each photo once.
        photoFragment.photos.clear();
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            long date = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
            PhotoDetail item = new PhotoDetail();
            item.setPath(path);
            item.setDate(PhotoFragment.formatDate(date));
            item.setSelect(false);
            photoFragment.photos.add(item);
        }
        cursor.close();
        // Sorting comes first so that section numbers are assigned in the sorted order.
        Collections.sort(photoFragment.photos, new PhotoDateComparator());

        ListIterator<PhotoDetail> litr = photoFragment.photos.listIterator();
        while (litr.hasNext()) {
            PhotoDetail photoDetail = litr.next();
            String date = photoDetail.getDate();
            // This load does not clear dateSections, so a day already mapped by an earlier load
            // keeps its old number. A new day takes the counter: with the counter at 7, new days
            // "2015 - 03 - 01" and "2015 - 02 - 28" get 7 and 8.
            if (!photoFragment.dateSections.containsKey(date)) {
                photoDetail.setSection(PhotoFragment.sectionCounter);
                photoFragment.dateSections.put(date, PhotoFragment.sectionCounter);
                PhotoFragment.sectionCounter++;
            } else {
                photoDetail.setSection(photoFragment.dateSections.get(date));
            }
        }

        photoFragment.photoAdapter = new PhotoGridAdapter(photoFragment.getActivity(), photoFragment.photos, 3);
        photoFragment.photoGrid.setAdapter(photoFragment.photoAdapter);
        // lastPosition starts at 0 and is updated on each grid tap, so a reload returns to the
        // last tapped index.
        photoFragment.photoGrid.setSelection(photoFragment.lastPosition);
    }
}
