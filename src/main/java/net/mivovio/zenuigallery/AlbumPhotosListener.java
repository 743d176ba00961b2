/*
 * Keeps MainActivity's selection bar in step with the photo selection reported by the albums
 * fragment, through the listener that onCreate installs. The bar shows while at least one photo is
 * selected and hides when the list is empty.
 */
package net.mivovio.zenuigallery;

import android.util.Log;
import android.widget.RelativeLayout;

import com.galsarex.galleryzenui.fragment.PhotoListListener;
import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

class AlbumPhotosListener implements PhotoListListener {

    final MainActivity activity;

    AlbumPhotosListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(ArrayList<PhotoDetail> selectedPhotos) {
        Log.e("test", "click Photo detail album");
        // A null list changes nothing, and the bar keeps its current visibility.
        if (selectedPhotos != null) {
            if (selectedPhotos.size() > 0) {
                // The bar is only toggled between GONE and VISIBLE. If it is INVISIBLE, neither
                // branch touches it.
                if (activity.selectionBar.getVisibility() == RelativeLayout.GONE) {
                    activity.selectionBar.setVisibility(RelativeLayout.VISIBLE);
                }
            } else if (activity.selectionBar.getVisibility() == RelativeLayout.VISIBLE) {
                activity.selectionBar.setVisibility(RelativeLayout.GONE);
            }
        }
    }
}
