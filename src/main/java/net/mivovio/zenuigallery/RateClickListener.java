/*
 * Rate-button handler of MainActivity's rate dialog. After InHouseAd.onBackPress and dismissing
 * the dialog, it stores the rated flag before opening the store page.
 */
package net.mivovio.zenuigallery;

import android.app.Dialog;
import android.view.View;

import com.galsarex.galleryzenui.util.RatePreferences;

import net.mivovio.zenuigallery.breceivers.InHouseAd;

class RateClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    RateClickListener(MainActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InHouseAd.onBackPress(activity);
        dialog.dismiss();
        // With the flag set, later back presses use the two-press exit instead of this dialog.
        RatePreferences.setRated(activity, true);
        activity.openMarketPage();
    }
}
