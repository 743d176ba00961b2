/*
 * Option callback of DetailActivity's popup. It dismisses the popup, then starts
 * MultiImageActivity with no extras; the slideshow reads its photos from DetailActivity's static
 * instance.
 */
package net.mivovio.zenuigallery;

import android.content.Intent;

import com.galsarex.galleryzenui.popup.OnOptionClickListener;
import com.galsarex.galleryzenui.popup.OptionPopupWindow;

class SlideshowMenuListener implements OnOptionClickListener {

    final OptionClickListener parent;
    final OptionPopupWindow popup;

    SlideshowMenuListener(OptionClickListener parent, OptionPopupWindow popup) {
        super();
        this.parent = parent;
        this.popup = popup;
    }

    @Override
    public void onOptionClick() {
        popup.dismiss();
        Intent intent = new Intent(parent.activity, MultiImageActivity.class);
        parent.activity.startActivity(intent);
    }
}
