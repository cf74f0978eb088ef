/*
 * Ad listener that, when an ad is closed, runs the home screen action for the stored view ID and
 * then calls the fragment's requestNewInterstitialAd.
 */
package com.dallatra.iosvideo.imovies.fragment;

import com.google.android.gms.ads.AdListener;

class AdClosedActionListener extends AdListener {

    final HomeFragment homeFragment;
    /**
     * View ID of the tapped control whose action waits until the ad is dismissed.
     */
    final int id;

    AdClosedActionListener(HomeFragment homeFragment, int id) {
        this.homeFragment = homeFragment;
        this.id = id;
    }

    @Override
    public void onAdClosed() {
        homeFragment.onClickActionID(id);
        homeFragment.requestNewInterstitialAd();
    }
}
