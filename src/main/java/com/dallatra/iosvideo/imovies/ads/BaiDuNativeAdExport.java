package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the export screen. No Baidu SDK is in this copy: it keeps the
 * context and the placement id, loads nothing and stays unloaded.
 */
public class BaiDuNativeAdExport {
    private static final String TAG = "BaiDuNativeAdExport";
    public static final String DEFAULT_ID = "YOUR_BAIDU_EXPORT_ID";
    private static BaiDuNativeAdExport mBaiDuNativeAdExport;
    public String mBaiduID = "";
    Context mContext;

    public static BaiDuNativeAdExport getInstance() {
        if (mBaiDuNativeAdExport == null) {
            mBaiDuNativeAdExport = new BaiDuNativeAdExport();
        }
        return mBaiDuNativeAdExport;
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
