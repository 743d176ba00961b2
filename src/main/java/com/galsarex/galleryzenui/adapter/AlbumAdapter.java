/*
 * Backs the album list and its search. The base class shows and counts the rows in items, which
 * starts as a copy of the full album list. The full list is kept aside, so filter can rebuild
 * items from it each time the text changes. getView reads the album at each position from items,
 * so positions always match the filtered rows.
 */
package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.galleryzenui.model.Album;

import java.util.ArrayList;
import java.util.Locale;

import net.mivovio.zenuigallery.R;

/**
 * A row per album, with its cover, name and photo count. filter narrows the rows that show.
 */
public class AlbumAdapter extends ItemAdapter<Album> {
    private final ArrayList<Album> albums;

    public AlbumAdapter(Context context, ArrayList<Album> albums) {
        // The copy matters because filter clears items. If items were the caller's list itself,
        // clearing it would also empty albums and nothing could match again.
        super(context, new ArrayList<Album>(albums));
        this.albums = albums;
    }

    /**
     * Keeps the albums whose name holds the text, case ignored; "" shows them all again.
     */
    public void filter(String text) {
        // Root locale makes case folding independent of the device language. For example, "cam"
        // matches "Camera", since "camera" contains "cam".
        String wanted = text.toLowerCase(Locale.ROOT);
        items.clear();
        for (Album album : albums) {
            if (album.getBucketName().toLowerCase(Locale.ROOT).contains(wanted)) {
                items.add(album);
            }
        }
        // Without this the view keeps the old rows while getCount already reports the new size.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        }
        Album album = items.get(position);
        ((ImageView) convertView.findViewById(R.id.imgAlbumCover)).setImageURI(Uri.parse(album.getCoverPath()));
        ((TextView) convertView.findViewById(R.id.tvAlbumName)).setText(album.getBucketName());
        ((TextView) convertView.findViewById(R.id.tvAlbumCount)).setText(album.getCount() + " Photos");
        return convertView;
    }
}
