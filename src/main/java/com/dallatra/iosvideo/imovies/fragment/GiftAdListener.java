/*
 * Ad listener that makes the gift view's visibility follow ad loading: visible when an ad loads,
 * INVISIBLE when loading fails.
 */
package com.dallatra.iosvideo.imovies.fragment;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class GiftAdListener extends AdListener {

    final HomeFragment homeFragment;

    GiftAdListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // INVISIBLE rather than GONE keeps the gift view's space in the layout, so the surrounding
        // views do not shift.
        homeFragment.mGiftView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdLoaded() {
        homeFragment.mGiftView.setVisibility(View.VISIBLE);
    }
}
