package net.mivovio.zenuigallery.breceivers;

import android.app.Activity;

/**
 * Stand-in for an ad SDK's ads (not rebuilt): no ad is ever shown.
 */
public class InHouseAd {
    public static void loadAndShowAds(String placement, Activity activity) {
    }

    public static void onBackPress(Activity activity) {
    }
}
