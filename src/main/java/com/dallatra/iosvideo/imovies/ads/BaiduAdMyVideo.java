package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * Loads the Baidu native ad of the studio's video list. No Baidu SDK is in this copy: it keeps the
 * context and the placement id, loads nothing and stays unloaded.
 */
public class BaiduAdMyVideo {
    private static final String TAG = "BaiduAdMyVideo";
    public static final String DEFAULT_ID = "YOUR_BAIDU_MY_VIDEO_ID";
    private static BaiduAdMyVideo mBaiduAdMyVideo;
    public String mBaiduID = "";
    Context mContext;

    public static BaiduAdMyVideo getInstance() {
        if (mBaiduAdMyVideo == null) {
            mBaiduAdMyVideo = new BaiduAdMyVideo();
        }
        return mBaiduAdMyVideo;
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
