package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the sticker editing screen. No Baidu SDK is in this copy: it keeps
 * the context and the placement id, loads nothing and stays unloaded.
 */
public class BaiduAdStickerSelect {
    private static final String TAG = "BaiduAdStickerSelect";
    public static final String DEFAULT_ID = "YOUR_BAIDU_STICKER_ID";
    private static BaiduAdStickerSelect mBaiduAdStickerSelect;
    public String mBaiduID = "";
    Context mContext;

    public static BaiduAdStickerSelect getInstance() {
        if (mBaiduAdStickerSelect == null) {
            mBaiduAdStickerSelect = new BaiduAdStickerSelect();
        }
        return mBaiduAdStickerSelect;
    }

    public void initAds(Context context) {
        mContext = context;
        mBaiduID = DEFAULT_ID;
        LogUtil.debug(TAG, "no Baidu SDK here, nothing loaded for " + mBaiduID);
    }
}
