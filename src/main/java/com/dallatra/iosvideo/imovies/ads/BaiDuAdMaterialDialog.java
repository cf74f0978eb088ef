package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the pro material dialog (the incentive ad). No Baidu SDK is in this
 * copy: it keeps the context and the placement id, loads nothing and stays unloaded.
 */
public class BaiDuAdMaterialDialog {
    private static final String TAG = "BaiDuAdMaterialDialog";
    public static final String DEFAULT_ID = "YOUR_BAIDU_MATERIAL_DIALOG_ID";
    private static BaiDuAdMaterialDialog mBaiDuAdMaterialDialog;
    public String mBaiduID = "";
    Context mContext;
    private boolean isLoaded = false;

    public static BaiDuAdMaterialDialog getInstance() {
        if (mBaiDuAdMaterialDialog == null) {
            mBaiDuAdMaterialDialog = new BaiDuAdMaterialDialog();
        }
        return mBaiDuAdMaterialDialog;
    }

    /**
     * A null or empty id falls back to DEFAULT_ID.
     */
    public void initAds(Context context, String id) {
        mContext = context;
        mBaiduID = (id == null || id.equals("")) ? DEFAULT_ID : id;
        LogUtil.debug(TAG, "no Baidu SDK here, nothing loaded for " + mBaiduID);
    }

    public boolean isLoaded() {
        return isLoaded;
    }
}
