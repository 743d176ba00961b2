package com.b.a;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for the page transformer of an obfuscated library that no registry serves: pages fade
 * and shrink as they move away from the centre.
 */
public class b implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float away = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.15f * away;
        page.setAlpha(1f - 0.5f * away);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
