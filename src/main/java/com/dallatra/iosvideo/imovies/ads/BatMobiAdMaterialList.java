package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the BatMobi native ad of the material list. No BatMobi SDK is in this copy: it keeps the
 * context and the placement id, loads nothing and stays unloaded.
 */
public class BatMobiAdMaterialList {
    private static final String TAG = "BatMobiAdMaterialList";
    public static final String DEFAULT_ID = "YOUR_BATMOBI_MATERIAL_LIST_ID";
    private static BatMobiAdMaterialList mBatMobiAdMaterialList;
    public String mBatMobiID = "";
    Context mContext;

    public static BatMobiAdMaterialList getInstance() {
        if (mBatMobiAdMaterialList == null) {
            mBatMobiAdMaterialList = new BatMobiAdMaterialList();
        }
        return mBatMobiAdMaterialList;
    }

    /**
     * A null or empty id falls back to DEFAULT_ID.
     */
    public void initAds(Context context, String id) {
        mContext = context;
        mBatMobiID = (id == null || id.equals("")) ? DEFAULT_ID : id;
        LogUtil.debug(TAG, "no BatMobi SDK here, nothing loaded for " + mBatMobiID);
    }
}
