/*
 * A single lazily made instance holding the export placement id; initAds with a null or empty id
 * falls back to DEFAULT_ID.
 */
package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the Baidu native ad of the export screen.
 */
public class BaiDuNativeAdExport extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_EXPORT_ID";
    private static BaiDuNativeAdExport mBaiDuNativeAdExport;

    private BaiDuNativeAdExport() {
        super(DEFAULT_ID);
    }

    /**
     * Built on first use and reused afterwards, so every caller shares one context and id.
     */
    public static BaiDuNativeAdExport getInstance() {
        if (mBaiDuNativeAdExport == null) {
            mBaiDuNativeAdExport = new BaiDuNativeAdExport();
        }
        return mBaiDuNativeAdExport;
    }
}
