/*
 * A single lazily made instance holding the material store's placement id; initAds with a null or
 * empty id falls back to DEFAULT_ID.
 */
package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the Baidu native ad of the material store.
 */
public class BaiduAdMaterialStore extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_MATERIAL_STORE_ID";
    private static BaiduAdMaterialStore mBaiduAdMaterialStore;

    private BaiduAdMaterialStore() {
        super(DEFAULT_ID);
    }

    /**
     * Built on first use and reused, so every caller shares one context and id.
     */
    public static BaiduAdMaterialStore getInstance() {
        if (mBaiduAdMaterialStore == null) {
            mBaiduAdMaterialStore = new BaiduAdMaterialStore();
        }
        return mBaiduAdMaterialStore;
    }
}
