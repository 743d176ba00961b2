/*
 * Opens the camera app from the floating button. It asks the package manager which activity would
 * handle ACTION_IMAGE_CAPTURE, then starts that app's component as a plain launcher entry, so no
 * capture result comes back to the fragment.
 */
package com.galsarex.galleryzenui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;

/**
 * Launches the app that handles image capture
 */
class CameraLaunchListener implements View.OnClickListener {
    private final PhotoFragment photoFragment;

    CameraLaunchListener(PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // resolveActivity returns null when no app handles capture; the NullPointerException
            // that follows is caught and printed, and the tap does nothing.
            ResolveInfo info = photoFragment.getActivity().getPackageManager().resolveActivity(intent, 0);

            Intent i = new Intent();
            i.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);

            photoFragment.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
