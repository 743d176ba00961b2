package net.mivovio.zenuigallery;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "n/total" counter in step with the page showing.
 */
class DetailPageListener implements ViewPager.OnPageChangeListener {

    final DetailActivity activity;

    DetailPageListener(DetailActivity detailactivity) {
        super();
        activity = detailactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Displays the pager's current item 1-based against the list size.
        activity.photoNumber.setText((activity.photoPager.getCurrentItem() + 1) + "/" + activity.photoDetails.size());
    }
}
