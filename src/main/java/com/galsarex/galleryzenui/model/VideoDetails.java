/*
 * A video record with a path fixed at load time and a selection flag that the video screen flips.
 * Unlike PhotoDetail, it is not Parcelable.
 */
package com.galsarex.galleryzenui.model;

/**
 * A video of the video grid: its path and whether it is selected.
 */
public class VideoDetails {
    private final String path;
    private boolean select;

    public VideoDetails(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
