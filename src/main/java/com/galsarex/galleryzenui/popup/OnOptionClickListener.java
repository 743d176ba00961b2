/*
 * Callback from OptionPopupWindow, fired when its single option is tapped.
 */
package com.galsarex.galleryzenui.popup;

public interface OnOptionClickListener {
    void onOptionClick();
}
