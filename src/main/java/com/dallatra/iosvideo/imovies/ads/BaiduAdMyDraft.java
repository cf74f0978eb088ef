package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the studio's draft list. No Baidu SDK is in this copy: it keeps the
 * context and the placement id, loads nothing and stays unloaded.
 */
public class BaiduAdMyDraft {
    private static final String TAG = "BaiduAdMyDraft";
    public static final String DEFAULT_ID = "YOUR_BAIDU_MY_DRAFT_ID";
    private static BaiduAdMyDraft mBaiduAdMyDraft;
    public String mBaiduID = "";
    Context mContext;

    public static BaiduAdMyDraft getInstance() {
        if (mBaiduAdMyDraft == null) {
            mBaiduAdMyDraft = new BaiduAdMyDraft();
        }
        return mBaiduAdMyDraft;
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
