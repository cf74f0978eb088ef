/*
 * Stand-in for the Facebook Audience Network SDK, which is not part of this copy. There is no ad
 * network here: a native ad load reports an error to its listener and no ad is ever loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * The ad-choices mark of a native ad; with no ad there is nothing to draw.
 */
public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
