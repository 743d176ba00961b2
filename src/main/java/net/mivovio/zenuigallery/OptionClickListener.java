/*
 * Opens DetailActivity's option popup below the tapped view and attaches a SlideshowMenuListener
 * that holds this listener and the popup, so it can reach the activity and dismiss the popup.
 */
package net.mivovio.zenuigallery;

import android.view.View;

import com.galsarex.galleryzenui.popup.OptionPopupWindow;

class OptionClickListener implements View.OnClickListener {

    final DetailActivity activity;

    OptionClickListener(DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OptionPopupWindow popup = new OptionPopupWindow(activity);
        popup.setOnOptionClickListener(new SlideshowMenuListener(this, popup));
        popup.showAsDropDown(view);
    }
}
