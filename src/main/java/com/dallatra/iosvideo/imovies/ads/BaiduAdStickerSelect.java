/*
 * A single lazily made instance holding the sticker screen's placement id, with a shortcut that
 * always uses that default id.
 */
package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

/**
 * Loads the Baidu native ad of the sticker editing screen.
 */
public class BaiduAdStickerSelect extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_STICKER_ID";
    private static BaiduAdStickerSelect mBaiduAdStickerSelect;

    private BaiduAdStickerSelect() {
        super(DEFAULT_ID);
    }

    /**
     * Built on first use and reused, so every caller shares one context and id.
     */
    public static BaiduAdStickerSelect getInstance() {
        if (mBaiduAdStickerSelect == null) {
            mBaiduAdStickerSelect = new BaiduAdStickerSelect();
        }
        return mBaiduAdStickerSelect;
    }

    /**
     * Passing null makes the loader pick DEFAULT_ID, so this form always uses the built-in id.
     */
    public void initAds(Context context) {
        initAds(context, null);
    }
}
