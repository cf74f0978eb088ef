/*
 * A single lazily made instance holding the share result placement id; initAds with a null or
 * empty id falls back to DEFAULT_ID.
 */
package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the Baidu native ad of the share result screen.
 */
public class BaiduNativeAdForShare extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_SHARE_RESULT_ID";
    private static BaiduNativeAdForShare mBaiduNativeAdForShare;

    private BaiduNativeAdForShare() {
        super(DEFAULT_ID);
    }

    /**
     * Built on first use and reused, so every caller shares one context and id.
     */
    public static BaiduNativeAdForShare getInstance() {
        if (mBaiduNativeAdForShare == null) {
            mBaiduNativeAdForShare = new BaiduNativeAdForShare();
        }
        return mBaiduNativeAdForShare;
    }
}
