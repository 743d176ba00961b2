/*
 * Builds a small white popup whose only content is a black TextView made in code, with no layout
 * file. The popup is its own click handler and forwards each tap to the listener.
 * setOnOptionClickListener must be called before the option can be tapped.
 */
package com.galsarex.galleryzenui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The photo screen's options: one option, "Slideshow", that tells the listener it was picked.
 */
public class OptionPopupWindow extends PopupWindow implements View.OnClickListener {
    private OnOptionClickListener listener;

    public OptionPopupWindow(Activity activity) {
        super(activity);
        TextView option = new TextView(activity);
        option.setText("Slideshow");
        option.setTextColor(Color.BLACK);
        // Raw pixels, not density-independent units: 32 on the left and right, 24 on the top and
        // bottom.
        option.setPadding(32, 24, 32, 24);
        option.setOnClickListener(this);
        setContentView(option);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable makes the popup take input focus, so the back key dismisses it.
        setFocusable(true);
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Does not dismiss the popup; the listener must do that if needed.
        listener.onOptionClick();
    }
}
