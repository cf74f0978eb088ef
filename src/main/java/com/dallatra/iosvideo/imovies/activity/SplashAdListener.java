/*
 * Ad callback that sends the splash screen it holds straight on to the main screen when an ad
 * fails to load, so the splash does not keep waiting.
 */
package com.dallatra.iosvideo.imovies.activity;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final  SplashAdActivity activity;

    SplashAdListener(SplashAdActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.openMain();
    }
}
