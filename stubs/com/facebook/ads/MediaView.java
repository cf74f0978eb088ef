/*
 * Stand-in for the Facebook Audience Network SDK, which is not part of this copy. There is no ad
 * network here: a native ad load reports an error to its listener and no ad is ever loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows a native ad's image or video; with no loaded ad it stays empty.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
