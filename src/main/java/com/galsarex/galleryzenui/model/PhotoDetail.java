/*
 * A mutable photo record filled in through setters. Loaders set the path, date and section are set
 * by other code, and the grids flip select. It is Parcelable and writes path, date, select and
 * section in that order. createFromParcel must read them back in that same order.
 */
package com.galsarex.galleryzenui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of the grids and the pager: its path, its date label ("yyyy - MM - dd" or "yyyy"), its
 * section in the sticky grid and whether it is selected.
 */
public class PhotoDetail implements Parcelable {
    private String path;
    private String date;
    private boolean select;
    /**
     * PhotoGridAdapter returns this as the header id. Adjacent photos with the same value fall
     * under one header.
     */
    private int section;

    /**
     * Fields start as null, null, false and 0 until they are set.
     */
    public PhotoDetail() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(date);
        // The boolean travels as an int, 1 or 0.
        dest.writeInt(select ? 1 : 0);
        dest.writeInt(section);
    }

    public static final Creator<PhotoDetail> CREATOR = new Creator<PhotoDetail>() {
        @Override
        public PhotoDetail createFromParcel(Parcel in) {
            PhotoDetail photo = new PhotoDetail();
            photo.path = in.readString();
            photo.date = in.readString();
            // Only 1 reads back as true.
            photo.select = in.readInt() == 1;
            photo.section = in.readInt();
            return photo;
        }

        @Override
        public PhotoDetail[] newArray(int size) {
            return new PhotoDetail[size];
        }
    };
}
