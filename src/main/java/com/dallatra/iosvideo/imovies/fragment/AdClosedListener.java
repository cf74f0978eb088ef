/*
 * Ad listener that, once an ad is closed, only calls the fragment's requestNewInterstitialAd and
 * runs no click action.
 */
package com.dallatra.iosvideo.imovies.fragment;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final HomeFragment homeFragment;

    AdClosedListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAdClosed() {
        homeFragment.requestNewInterstitialAd();
    }
}
