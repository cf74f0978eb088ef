package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the share dialog (the incentive ad). No Baidu SDK is in this copy:
 * it keeps the context and the placement id, loads nothing and stays unloaded.
 */
public class BaiDuNativeAdShareDialog {
    private static final String TAG = "BaiDuNativeAdShareDialog";
    public static final String DEFAULT_ID = "YOUR_BAIDU_SHARE_DIALOG_ID";
    private static BaiDuNativeAdShareDialog mBaiDuNativeAdShareDialog;
    public String mBaiduID = "";
    Context mContext;

    public static BaiDuNativeAdShareDialog getInstance() {
        if (mBaiDuNativeAdShareDialog == null) {
            mBaiDuNativeAdShareDialog = new BaiDuNativeAdShareDialog();
        }
        return mBaiDuNativeAdShareDialog;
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
