/*
 * Ad request callback that MainActivity passes to InHouseSDK.init. Failures are ignored, and a
 * successful request loads and shows ads with the "start_app" argument.
 */
package net.mivovio.zenuigallery;

import net.mivovio.zenuigallery.breceivers.InHouseAd;
import net.mivovio.zenuigallery.breceivers.RequestListener;

class AdLoadListener implements RequestListener {

    final MainActivity activity;

    AdLoadListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        InHouseAd.loadAndShowAds("start_app", activity);
    }
}
