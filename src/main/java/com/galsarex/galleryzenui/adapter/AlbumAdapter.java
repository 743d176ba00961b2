package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.galleryzenui.model.Album;

import java.util.ArrayList;
import java.util.Locale;

import net.mivovio.zenuigallery.R;

/**
 * A row per album, with its cover, name and photo count. filter narrows the rows that show.
 */
public class AlbumAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Album> albums;
    private final ArrayList<Album> shownAlbums;

    public AlbumAdapter(Context context, ArrayList<Album> albums) {
        this.context = context;
        this.albums = albums;
        this.shownAlbums = new ArrayList<Album>(albums);
    }

    /**
     * Keeps the albums whose name holds the text, case ignored; "" shows them all again.
     */
    public void filter(String text) {
        String wanted = text.toLowerCase(Locale.ROOT);
        shownAlbums.clear();
        for (Album album : albums) {
            if (album.getBucketName().toLowerCase(Locale.ROOT).contains(wanted)) {
                shownAlbums.add(album);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownAlbums.size();
    }

    @Override
    public Object getItem(int position) {
        return shownAlbums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        }
        Album album = shownAlbums.get(position);
        ((ImageView) convertView.findViewById(R.id.imgAlbumCover)).setImageURI(Uri.parse(album.getCoverPath()));
        ((TextView) convertView.findViewById(R.id.tvAlbumName)).setText(album.getBucketName());
        ((TextView) convertView.findViewById(R.id.tvAlbumCount)).setText(album.getCount() + " Photos");
        return convertView;
    }
}
