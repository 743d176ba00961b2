/*
 * Sorts in descending order by comparing the second label to the first. For example, "2016 - 05 -
 * 01" comes before "2015 - 12 - 31", and "2015 - 01 - 01" comes before "2015", since a prefix
 * sorts lower. Every date must be set.
 */
package com.galsarex.galleryzenui.util;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.Comparator;

/**
 * Newest first: the labels "yyyy - MM - dd" and "yyyy" sort as text.
 */
public class PhotoDateComparator implements Comparator<PhotoDetail> {
    @Override
    public int compare(PhotoDetail first, PhotoDetail second) {
        return second.getDate().compareTo(first.getDate());
    }
}
