package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

import net.mivovio.zenuigallery.R;

/**
 * Square photo cells, as wide as the screen split into the grid's columns; a selected photo shows
 * its mark.
 */
public class AlbumPhotoAdapter extends BaseAdapter {
    final Context context;
    private final ArrayList<PhotoDetail> photoDetails;
    private final int cellSize;

    public AlbumPhotoAdapter(Context context, ArrayList<PhotoDetail> photoDetails) {
        this(context, photoDetails, 3);
    }

    AlbumPhotoAdapter(Context context, ArrayList<PhotoDetail> photoDetails, int numColumns) {
        this.context = context;
        this.photoDetails = photoDetails;
        this.cellSize = context.getResources().getDisplayMetrics().widthPixels / numColumns;
    }

    public ArrayList<PhotoDetail> getSelectedPhotos() {
        ArrayList<PhotoDetail> selected = new ArrayList<PhotoDetail>();
        for (PhotoDetail photo : photoDetails) {
            if (photo.isSelect()) {
                selected.add(photo);
            }
        }
        return selected;
    }

    public ArrayList<PhotoDetail> getPhotoDetails() {
        return photoDetails;
    }

    public void removePhoto(PhotoDetail photo) {
        photoDetails.remove(photo);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photoDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return photoDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        }
        PhotoDetail photo = photoDetails.get(position);
        ((ImageView) convertView.findViewById(R.id.imgPhoto)).setImageURI(Uri.parse(photo.getPath()));
        convertView.findViewById(R.id.imgSelected).setVisibility(photo.isSelect() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
