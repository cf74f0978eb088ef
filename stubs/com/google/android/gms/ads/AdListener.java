// Stand-in for the Google Mobile Ads AdListener (Play services are not served here). Only the
// callbacks the app overrides; no ad is loaded, so nothing calls them.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad's life; each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
