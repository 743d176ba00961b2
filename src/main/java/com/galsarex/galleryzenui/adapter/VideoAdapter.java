/*
 * Shows the videos of a list shared with the caller. On every bind, getView makes a new thumbnail
 * by reading the video file on the calling thread, and nothing is cached. The name shown is the
 * last segment of the path. getSelectedItems and removeItem let the video screen act on the
 * selected videos and on finished deletions.
 */
package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.galleryzenui.model.VideoDetails;

import java.io.File;
import java.util.ArrayList;

import net.mivovio.zenuigallery.R;

/**
 * A cell per video: its thumbnail where the platform makes one, its file name, and a mark when it
 * is selected.
 */
public class VideoAdapter extends ItemAdapter<VideoDetails> {

    public VideoAdapter(Context context, ArrayList<VideoDetails> videos) {
        super(context, videos);
    }

    /**
     * Collects the flagged videos in grid order. An empty list means none are selected.
     */
    public ArrayList<VideoDetails> getSelectedItems() {
        ArrayList<VideoDetails> selected = new ArrayList<VideoDetails>();
        for (VideoDetails video : items) {
            if (video.isSelect()) {
                selected.add(video);
            }
        }
        return selected;
    }

    public void removeItem(VideoDetails video) {
        remove(video);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        }
        VideoDetails video = items.get(position);
        ((ImageView) convertView.findViewById(R.id.imgVideo)).setImageBitmap(
                ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
        ((TextView) convertView.findViewById(R.id.tvVideoName)).setText(new File(video.getPath()).getName());
        // Set on every bind, since a recycled cell may still show the previous video's mark.
        convertView.findViewById(R.id.imgSelected).setVisibility(video.isSelect() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
