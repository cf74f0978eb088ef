package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * A channel's native ad loader whose SDK is not in this copy: it keeps the context and the
 * placement id (its default for a null or empty one), loads nothing and stays unloaded.
 */
public class NativeAdLoader {
    private final String mDefaultId;
    Context mContext;
    public String mAdId = "";
    boolean isLoaded = false;

    NativeAdLoader(String defaultId) {
        mDefaultId = defaultId;
    }

    public void initAds(Context context, String id) {
        mContext = context;
        mAdId = (id == null || id.equals("")) ? mDefaultId : id;
        LogUtil.debug(getClass().getSimpleName(), "no SDK here, nothing loaded for " + mAdId);
    }

    public boolean isLoaded() {
        return isLoaded;
    }
}
