/*
 * A single lazily made instance holding the material list's placement id; initAds with a null or
 * empty id falls back to DEFAULT_ID.
 */
package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the Baidu native ad of the material list.
 */
public class BaiduAdMaterialList extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_MATERIAL_LIST_ID";
    private static BaiduAdMaterialList mBaiduAdMaterialList;

    private BaiduAdMaterialList() {
        super(DEFAULT_ID);
    }

    /**
     * Built on first use and reused, so every caller shares one context and id.
     */
    public static BaiduAdMaterialList getInstance() {
        if (mBaiduAdMaterialList == null) {
            mBaiduAdMaterialList = new BaiduAdMaterialList();
        }
        return mBaiduAdMaterialList;
    }
}
