/*
 * Selection callback that DrawerItemClickListener installs on the photos fragment. It reaches
 * MainActivity through that parent, shows the selection bar while any photo is selected and hides
 * it again when the selection empties.
 */
package net.mivovio.zenuigallery;

import android.widget.RelativeLayout;

import com.galsarex.galleryzenui.fragment.PhotoSelectionListener;
import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

class PhotosListener implements PhotoSelectionListener {

    final DrawerItemClickListener parent;

    PhotosListener(DrawerItemClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSelectionChanged(ArrayList<PhotoDetail> selectedPhotos) {
        // A null list is ignored, and an INVISIBLE bar is left as it is.
        if (selectedPhotos != null) {
            if (selectedPhotos.size() > 0) {
                if (parent.activity.selectionBar.getVisibility() == RelativeLayout.GONE) {
                    parent.activity.selectionBar.setVisibility(RelativeLayout.VISIBLE);
                }
            } else if (parent.activity.selectionBar.getVisibility() == RelativeLayout.VISIBLE) {
                parent.activity.selectionBar.setVisibility(RelativeLayout.GONE);
            }
        }
    }
}
