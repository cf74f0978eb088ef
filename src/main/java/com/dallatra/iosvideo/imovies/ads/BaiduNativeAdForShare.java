package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the share result screen. No Baidu SDK is in this copy: it keeps the
 * context and the placement id, loads nothing and stays unloaded.
 */
public class BaiduNativeAdForShare {
    private static final String TAG = "BaiduNativeAdForShare";
    public static final String DEFAULT_ID = "YOUR_BAIDU_SHARE_RESULT_ID";
    private static BaiduNativeAdForShare mBaiduNativeAdForShare;
    public String mBaiduID = "";
    Context mContext;

    public static BaiduNativeAdForShare getInstance() {
        if (mBaiduNativeAdForShare == null) {
            mBaiduNativeAdForShare = new BaiduNativeAdForShare();
        }
        return mBaiduNativeAdForShare;
    }

    /**
     * A null or empty id falls back to DEFAULT_ID.
     */
    public void initAds(Context context, String id) {
        mContext = context;
        mBaiduID = (id == null || id.equals("")) ? DEFAULT_ID : id;
        LogUtil.debug(TAG, "no Baidu SDK here, nothing loaded for " + mBaiduID);
    }
}
