/*
 * Page-change callback for DetailActivity's pager. It rewrites the counter as the current page
 * plus one over the list size, e.g. page 0 of 4 gives "1/4"; scroll events are ignored.
 */
package net.mivovio.zenuigallery;

import android.support.v4.view.ViewPager;

class DetailPageListener implements ViewPager.OnPageChangeListener {

    final DetailActivity activity;

    DetailPageListener(DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.photoNumber.setText((activity.photoPager.getCurrentItem() + 1) + "/" + activity.photoDetails.size());
    }
}
