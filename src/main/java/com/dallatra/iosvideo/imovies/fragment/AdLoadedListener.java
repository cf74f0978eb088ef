/*
 * Ad listener that, once an ad loads, stops the home fragment's animated GIF background and sets
 * it to GONE so it no longer takes layout space.
 */
package com.dallatra.iosvideo.imovies.fragment;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {

    final HomeFragment homeFragment;

    AdLoadedListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAdLoaded() {
        homeFragment.mGifImageView.stopAnimation();
        homeFragment.mGifImageView.setVisibility(View.GONE);
    }
}
