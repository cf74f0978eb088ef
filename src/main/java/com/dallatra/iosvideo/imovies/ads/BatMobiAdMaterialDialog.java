package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the BatMobi native ad of the pro material dialog (the incentive ad). No BatMobi SDK is in
 * this copy: it keeps the context and the placement id, loads nothing and stays unloaded.
 */
public class BatMobiAdMaterialDialog {
    private static final String TAG = "BatMobiAdMaterialDialog";
    public static final String DEFAULT_ID = "YOUR_BATMOBI_MATERIAL_DIALOG_ID";
    private static BatMobiAdMaterialDialog mBatMobiAdMaterialDialog;
    public String mBatMobiID = "";
    Context mContext;
    private boolean isLoaded = false;

    public static BatMobiAdMaterialDialog getInstance() {
        if (mBatMobiAdMaterialDialog == null) {
            mBatMobiAdMaterialDialog = new BatMobiAdMaterialDialog();
        }
        return mBatMobiAdMaterialDialog;
    }

    /**
     * A null or empty id falls back to DEFAULT_ID.
     */
    public void initAds(Context context, String id) {
        mContext = context;
        mBatMobiID = (id == null || id.equals("")) ? DEFAULT_ID : id;
        LogUtil.debug(TAG, "no BatMobi SDK here, nothing loaded for " + mBatMobiID);
    }

    public boolean isLoaded() {
        return isLoaded;
    }
}
