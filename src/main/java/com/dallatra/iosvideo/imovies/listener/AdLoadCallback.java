package com.dallatra.iosvideo.imovies.listener;

/**
 * Told when an ad has finished loading and can be shown.
 */
public interface AdLoadCallback {
    void onAdLoaded();
}
