/*
 * Builds the year view of PhotoFragment from a media store cursor. Each row becomes an unselected
 * PhotoDetail whose date is the year of DATE_ADDED, and the list is sorted with
 * PhotoDateComparator. Each distinct year then gets a section number, and a six-column
 * PhotoGridAdapter replaces the grid's adapter. It writes straight into the fragment's photos and
 * dateSections and into the static sectionCounter.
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
 * Handle all photo to add into list*
 */
class AllPhotosCursorListener implements CursorCallback {
    private final PhotoFragment photoFragment;

    AllPhotosCursorListener(PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        photoFragment.photos.clear();
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            long date = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
            PhotoDetail item = new PhotoDetail();
            item.setPath(path);
            item.setDate(PhotoFragment.formatYear(date));
            item.setSelect(false);
            photoFragment.photos.add(item);
        }
        cursor.close();
        Collections.sort(photoFragment.photos, new PhotoDateComparator());

        // Numbers are handed out in sorted order, and years already in the map are reused.
        // Example: with sectionCounter at 4 and sorted years 2015, 2015, 2014, the first two get 4
        // and the third gets 5, leaving the counter at 6.
        ListIterator<PhotoDetail> litr = photoFragment.photos.listIterator();
        while (litr.hasNext()) {
            PhotoDetail photoDetail = litr.next();
            String date = photoDetail.getDate();
            if (!photoFragment.dateSections.containsKey(date)) {
                photoDetail.setSection(PhotoFragment.sectionCounter);
                photoFragment.dateSections.put(date, PhotoFragment.sectionCounter);
                PhotoFragment.sectionCounter++;
            } else {
                photoDetail.setSection(photoFragment.dateSections.get(date));
            }
        }

        // The 6 passed here matches the six columns that PhotoFragment.onClick sets before
        // starting this load.
        photoFragment.photoAdapter = new PhotoGridAdapter(photoFragment.getActivity(), photoFragment.photos, 6);
        photoFragment.photoGrid.setAdapter(photoFragment.photoAdapter);
    }
}
