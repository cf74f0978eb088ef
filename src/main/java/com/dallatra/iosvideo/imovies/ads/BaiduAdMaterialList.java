package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the material list. No Baidu SDK is in this copy: it keeps the
 * context and the placement id, loads nothing and stays unloaded.
 */
public class BaiduAdMaterialList {
    private static final String TAG = "BaiduAdMaterialList";
    public static final String DEFAULT_ID = "YOUR_BAIDU_MATERIAL_LIST_ID";
    private static BaiduAdMaterialList mBaiduAdMaterialList;
    public String mBaiduID = "";
    Context mContext;

    public static BaiduAdMaterialList getInstance() {
        if (mBaiduAdMaterialList == null) {
            mBaiduAdMaterialList = new BaiduAdMaterialList();
        }
        return mBaiduAdMaterialList;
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
