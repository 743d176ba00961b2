/*
 * Feeds a ViewPager with one ImageView per photo. Each page is built when the pager asks in
 * instantiateItem and dropped in destroyItem, and the page view itself is the key object. The list
 * is shared with the caller, so removePhoto changes both and then asks the pager to rebuild.
 */
package com.galsarex.galleryzenui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

/**
 * A page per photo of the list it is given; removePhoto takes the photo out of that same list.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<PhotoDetail> photoDetails;

    public PhotoPagerAdapter(Context context, ArrayList<PhotoDetail> photoDetails) {
        this.context = context;
        this.photoDetails = photoDetails;
    }

    public void removePhoto(PhotoDetail photo) {
        photoDetails.remove(photo);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photoDetails.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view on every call, with no recycling. setImageURI decodes the file during this
        // call.
        ImageView page = new ImageView(context);
        page.setImageURI(Uri.parse(photoDetails.get(position).getPath()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    /**
     * Every page is made anew after a change, so a removed photo's page goes.
     */
    @Override
    public int getItemPosition(Object object) {
        // Without this, the pager would treat its pages as unchanged and keep showing a removed
        // photo's view at its old index. The cost is that all pages it holds are rebuilt.
        return POSITION_NONE;
    }
}
