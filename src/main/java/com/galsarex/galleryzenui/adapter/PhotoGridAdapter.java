/*
 * Adds sticky headers on top of the photo grid cells. The header library asks getHeaderId for each
 * position and groups cells that share an id. It asks getHeaderView for the header view of a
 * position, which shows that photo's date label.
 */
package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsarex.galleryzenui.model.PhotoDetail;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;

import net.mivovio.zenuigallery.R;

/**
 * The photo cells under a sticky header per section, which shows the section's date label.
 */
public class PhotoGridAdapter extends AlbumPhotoAdapter implements StickyGridHeadersSimpleAdapter {

    public PhotoGridAdapter(Context context, ArrayList<PhotoDetail> photoDetails, int numColumns) {
        super(context, photoDetails, numColumns);
    }

    @Override
    public long getHeaderId(int position) {
        // The section number widened to long. Photos of one section are expected to sit next to
        // each other and share one date label.
        return ((PhotoDetail) getItem(position)).getSection();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_header, parent, false);
        }
        ((TextView) convertView).setText(((PhotoDetail) getItem(position)).getDate());
        return convertView;
    }
}
