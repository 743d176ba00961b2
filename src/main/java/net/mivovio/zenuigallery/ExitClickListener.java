/*
 * Later-button handler of the rate dialog. It calls InHouseAd.onBackPress, dismisses the dialog
 * and finishes MainActivity without marking the app as rated.
 */
package net.mivovio.zenuigallery;

import android.app.Dialog;
import android.view.View;

import net.mivovio.zenuigallery.breceivers.InHouseAd;

class ExitClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    ExitClickListener(MainActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InHouseAd.onBackPress(activity);
        dialog.dismiss();
        activity.finish();
    }
}
