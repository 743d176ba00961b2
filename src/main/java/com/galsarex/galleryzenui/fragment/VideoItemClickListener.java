/*
 * Handles taps on the video grid. In select mode it toggles the tapped video's selected flag,
 * recomputes the selection, updates the count header and notifies the selection listener. Outside
 * select mode it opens the video's path with a view intent.
 */
package com.galsarex.galleryzenui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.galsarex.galleryzenui.model.VideoDetails;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final VideoFragment fragment;

    VideoItemClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectMode) {
            // Flips the flag, so tapping the same item twice leaves it unselected.
            if (((VideoDetails) fragment.adapter.getItem(position)).isSelect()) {
                ((VideoDetails) fragment.adapter.getItem(position)).setSelect(false);
            }
            else {
                ((VideoDetails) fragment.adapter.getItem(position)).setSelect(true);
            }
            fragment.adapter.notifyDataSetChanged();
            // The selection is rebuilt from the adapter on every tap rather than updated item by
            // item.
            fragment.selectedVideos = fragment.adapter.getSelectedItems();
            // For example, three selected items show "3 Video selected", and zero shows "Video
            // select".
            if (fragment.selectedVideos.size() > 0) {
                fragment.selectedCountView.setText(fragment.selectedVideos.size() + " Video selected");
            }
            else {
                fragment.selectedCountView.setText("Video select");
            }
            // selectionListener must have been set through setSelectionListener before select mode
            // is used.
            fragment.selectionListener.onSelectionChanged(fragment.selectedVideos);
        }
        else {
            VideoDetails video = (VideoDetails) fragment.adapter.getItem(position);
            // Failures such as no installed app handling the intent are printed and otherwise
            // ignored.
            try {
                if (video.getPath() != null) {
                    Intent videoIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(video.getPath()));
                    videoIntent.setDataAndType(Uri.parse(video.getPath()), "video/*");
                    fragment.getActivity().startActivity(videoIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
