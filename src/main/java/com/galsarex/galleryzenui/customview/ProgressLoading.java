/*
 * A plain ProgressBar subclass that only passes on the context and XML attributes, so layouts can
 * inflate it. The load tasks switch its visibility.
 */
package com.galsarex.galleryzenui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner that the layouts show while a load task runs.
 */
public class ProgressLoading extends ProgressBar {
    public ProgressLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
