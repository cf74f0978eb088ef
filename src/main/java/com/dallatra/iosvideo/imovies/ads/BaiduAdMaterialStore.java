package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the material store. No Baidu SDK is in this copy: it keeps the
 * context and the placement id, loads nothing and stays unloaded.
 */
public class BaiduAdMaterialStore {
    private static final String TAG = "BaiduAdMaterialStore";
    public static final String DEFAULT_ID = "YOUR_BAIDU_MATERIAL_STORE_ID";
    private static BaiduAdMaterialStore mBaiduAdMaterialStore;
    public String mBaiduID = "";
    Context mContext;
    private boolean isLoaded = false;

    public static BaiduAdMaterialStore getInstance() {
        if (mBaiduAdMaterialStore == null) {
            mBaiduAdMaterialStore = new BaiduAdMaterialStore();
        }
        return mBaiduAdMaterialStore;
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
