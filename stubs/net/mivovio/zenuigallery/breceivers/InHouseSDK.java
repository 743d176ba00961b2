package net.mivovio.zenuigallery.breceivers;

import android.content.Context;

/**
 * Stand-in for an ad SDK (not rebuilt): starting it always succeeds.
 */
public class InHouseSDK {
    public static void init(Context context, String appId, RequestListener listener) {
        listener.onSuccess();
    }
}
