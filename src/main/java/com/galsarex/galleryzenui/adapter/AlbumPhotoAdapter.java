/*
 * Shows a photo grid straight from the list it is given, without copying it. Removals made here
 * also change the caller's list, and selection flags set on the caller's photos show here on the
 * next bind. The side of each cell is fixed once at construction from the screen width and the
 * column count. getSelectedPhotos walks the items in grid order and collects the flagged ones.
 */
package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

import net.mivovio.zenuigallery.R;

/**
 * Square photo cells, as wide as the screen split into the grid's columns; a selected photo shows
 * its mark.
 */
public class AlbumPhotoAdapter extends ItemAdapter<PhotoDetail> {
    private final int cellSize;

    public AlbumPhotoAdapter(Context context, ArrayList<PhotoDetail> photoDetails) {
        this(context, photoDetails, 3);
    }

    /**
     * Package-private so that PhotoGridAdapter can pass its own column count. numColumns must be
     * above zero.
     */
    AlbumPhotoAdapter(Context context, ArrayList<PhotoDetail> photoDetails, int numColumns) {
        super(context, photoDetails);
        // Integer division drops the remainder. For example, 1080 pixels over 3 columns gives
        // 360-pixel cells, and 1000 over 3 gives 333.
        this.cellSize = context.getResources().getDisplayMetrics().widthPixels / numColumns;
    }

    public ArrayList<PhotoDetail> getSelectedPhotos() {
        ArrayList<PhotoDetail> selected = new ArrayList<PhotoDetail>();
        for (PhotoDetail photo : items) {
            if (photo.isSelect()) {
                selected.add(photo);
            }
        }
        return selected;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show only after
     * notifyDataSetChanged.
     */
    public ArrayList<PhotoDetail> getPhotoDetails() {
        return items;
    }

    public void removePhoto(PhotoDetail photo) {
        remove(photo);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
            // Size is set only on a newly inflated cell, because a recycled cell already carries
            // it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        }
        PhotoDetail photo = items.get(position);
        ((ImageView) convertView.findViewById(R.id.imgPhoto)).setImageURI(Uri.parse(photo.getPath()));
        // Both states are set on every bind, since a recycled cell may still show the mark of the
        // photo it held before.
        convertView.findViewById(R.id.imgSelected).setVisibility(photo.isSelect() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
