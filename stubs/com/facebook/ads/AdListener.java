/*
 * Stand-in for the Facebook Audience Network SDK, which is not part of this copy. There is no ad
 * network here: a native ad load reports an error to its listener and no ad is ever loaded.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
