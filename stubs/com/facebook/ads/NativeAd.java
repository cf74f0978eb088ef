/*
 * Stand-in for the Facebook Audience Network SDK, which is not part of this copy. There is no ad
 * network here: a native ad load reports an error to its listener and no ad is ever loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private static final String TAG = "NativeAd";

    /**
     * What loadAd fetches before it reports the ad loaded.
     */
    public enum MediaCacheFlag {
        ALL
    }

    /**
     * An image of an ad (its icon or cover).
     */
    public static class Image {
    }

    private final String placementId;
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports, on the main thread, the error an unreachable ad network gives.
     */
    public void loadAd(MediaCacheFlag flag) {
        Log.i(TAG, "loadAd " + placementId + ": no ad network here");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, new AdError("Network Error"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    /**
     * Shows the image in the view; without a loaded ad there is no image.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }
}
