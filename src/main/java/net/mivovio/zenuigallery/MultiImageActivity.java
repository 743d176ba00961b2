/*
 * Slideshow that pans over the photo list of the most recent DetailActivity, using two
 * KenBurnsView images inside a ViewSwitcher. Both views share one random transition generator of
 * 2000 ms and report to this activity. After each finished transition, the activity loads the next
 * pair of consecutive photos into both views. After as many transitions as there are photos, the
 * switcher flips to its other view.
 */
package net.mivovio.zenuigallery;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ViewSwitcher;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;
import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

public class MultiImageActivity extends Activity implements KenBurnsView.TransitionListener {
    KenBurnsView firstImage;
    KenBurnsView secondImage;
    private int shownCount;
    private ViewSwitcher imageSwitcher;
    private ArrayList<PhotoDetail> photoDetails;
    private int index;

    public MultiImageActivity() {
        index = 0;
        shownCount = 0;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        shownCount++;
        // Keeps index in the range 0 to size-2 so that index + 1 stays valid. With 4 photos it
        // goes 0, 1, 2, then wraps to 0.
        if (index < photoDetails.size() - 2) {
            index++;
        } else {
            index = 0;
        }
        firstImage.setImageURI(Uri.parse(photoDetails.get(index).getPath()));
        secondImage.setImageURI(Uri.parse(photoDetails.get(index + 1).getPath()));
        // Transitions from either view are counted. With 4 photos, the fourth end flips the
        // switcher and resets the count.
        if (shownCount == photoDetails.size()) {
            imageSwitcher.showNext();
            shownCount = 0;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.multi_image);
        imageSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        // Needs a created DetailActivity and at least two photos, since element 1 is loaded at
        // once.
        photoDetails = DetailActivity.getInstance().getPhotoDetails();
        firstImage = (KenBurnsView) findViewById(R.id.img1);
        firstImage.setImageURI(Uri.parse(photoDetails.get(index).getPath()));
        firstImage.setTransitionListener(this);
        secondImage = (KenBurnsView) findViewById(R.id.img2);
        secondImage.setImageURI(Uri.parse(photoDetails.get(index + 1).getPath()));
        secondImage.setTransitionListener(this);
        // Element 2 is read only when there is one, so two photos are enough.
        if (photoDetails.size() > 2) {
            new KenBurnsView(this).setImageURI(Uri.parse(photoDetails.get(2).getPath()));
        }
        RandomTransitionGenerator transitionGenerator = new RandomTransitionGenerator(2000L, new LinearInterpolator());
        firstImage.setTransitionGenerator(transitionGenerator);
        secondImage.setTransitionGenerator(transitionGenerator);
    }
}
