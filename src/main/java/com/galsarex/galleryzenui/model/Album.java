/*
 * Holds one media-store bucket and can travel between screens as a Parcelable. The name and cover
 * path are fixed at construction. count starts at zero and AlbumLoadTask raises it by one per
 * image row. writeToParcel and createFromParcel must keep the same order: name, cover, count.
 */
package com.galsarex.galleryzenui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media-store bucket: its name, how many photos it holds and the path of its cover photo.
 */
public class Album implements Parcelable {
    private final String bucketName;
    private final String coverPath;
    private int count;

    public Album(String bucketName, String coverPath) {
        this.bucketName = bucketName;
        this.coverPath = coverPath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getCount() {
        return count;
    }

    /**
     * AlbumLoadTask calls this once per row with the old count plus one.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucketName);
        dest.writeString(coverPath);
        dest.writeInt(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read is the name and the
            // second the cover, matching the write order.
            Album album = new Album(in.readString(), in.readString());
            // Set directly because the constructor takes no count.
            album.count = in.readInt();
            return album;
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
