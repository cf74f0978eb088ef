/*
 * A single lazily made instance holding the BatMobi material list placement id; initAds with a
 * null or empty id falls back to DEFAULT_ID.
 */
package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the BatMobi native ad of the material list.
 */
public class BatMobiAdMaterialList extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BATMOBI_MATERIAL_LIST_ID";
    private static BatMobiAdMaterialList mBatMobiAdMaterialList;

    private BatMobiAdMaterialList() {
        super(DEFAULT_ID);
    }

    /**
     * Built on first use and reused, so every caller shares one context and id.
     */
    public static BatMobiAdMaterialList getInstance() {
        if (mBatMobiAdMaterialList == null) {
            mBatMobiAdMaterialList = new BatMobiAdMaterialList();
        }
        return mBatMobiAdMaterialList;
    }
}
