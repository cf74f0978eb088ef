/*
 * A single lazily made instance holding the BatMobi material store placement id; initAds with a
 * null or empty id falls back to DEFAULT_ID.
 */
package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the BatMobi native ad of the material store.
 */
public class BatMobiMaterialStore extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BATMOBI_MATERIAL_STORE_ID";
    private static BatMobiMaterialStore mBatMobiMaterialStore;

    private BatMobiMaterialStore() {
        super(DEFAULT_ID);
    }

    /**
     * Built on first use and reused, so every caller shares one context and id.
     */
    public static BatMobiMaterialStore getInstance() {
        if (mBatMobiMaterialStore == null) {
            mBatMobiMaterialStore = new BatMobiMaterialStore();
        }
        return mBatMobiMaterialStore;
    }
}
