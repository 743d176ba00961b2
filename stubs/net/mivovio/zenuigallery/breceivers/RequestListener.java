package net.mivovio.zenuigallery.breceivers;

/**
 * Stand-in for an ad SDK's listener (the SDK is not rebuilt): told whether the SDK started.
 */
public interface RequestListener {
    void onError();

    void onSuccess();
}
