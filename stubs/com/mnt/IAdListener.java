/*
 * Stand-in for the BatMobi (com.mnt) native ad SDK, which is not part of this copy. There is no ad
 * network here: a load reports an error to its listener and no ad is ever made.
 */
package com.mnt;

public interface IAdListener {
    /**
     * A load finished; for a native load the result is a MntNative.
     */
    void onAdLoadFinish(Object obj);

    void onAdError(AdError adError);

    void onAdShowed();

    void onAdClosed();

    void onAdClicked();
}
