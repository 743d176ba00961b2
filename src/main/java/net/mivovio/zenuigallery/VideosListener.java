/*
 * Video counterpart of PhotosListener, installed on the videos fragment by
 * DrawerItemClickListener. A non-empty selection shows MainActivity's selection bar and an empty
 * one hides it.
 */
package net.mivovio.zenuigallery;

import android.widget.RelativeLayout;

import com.galsarex.galleryzenui.fragment.VideoSelectionListener;
import com.galsarex.galleryzenui.model.VideoDetails;

import java.util.ArrayList;

class VideosListener implements VideoSelectionListener {

    final DrawerItemClickListener parent;

    VideosListener(DrawerItemClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSelectionChanged(ArrayList<VideoDetails> selectedVideos) {
        // Null lists are ignored. The bar only moves between GONE and VISIBLE, so an INVISIBLE bar
        // stays untouched.
        if (selectedVideos != null) {
            if (selectedVideos.size() > 0) {
                if (parent.activity.selectionBar.getVisibility() == RelativeLayout.GONE) {
                    parent.activity.selectionBar.setVisibility(RelativeLayout.VISIBLE);
                }
            } else if (parent.activity.selectionBar.getVisibility() == RelativeLayout.VISIBLE) {
                parent.activity.selectionBar.setVisibility(RelativeLayout.GONE);
            }
        }
    }
}
