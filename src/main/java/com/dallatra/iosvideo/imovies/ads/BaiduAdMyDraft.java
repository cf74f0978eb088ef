package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the Baidu native ad of the studio's draft list.
 */
public class BaiduAdMyDraft extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_MY_DRAFT_ID";
    private static BaiduAdMyDraft mBaiduAdMyDraft;

    private BaiduAdMyDraft() {
        super(DEFAULT_ID);
    }

    public static BaiduAdMyDraft getInstance() {
        if (mBaiduAdMyDraft == null) {
            mBaiduAdMyDraft = new BaiduAdMyDraft();
        }
        return mBaiduAdMyDraft;
    }
}
