package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the Baidu native ad of the share dialog (the incentive ad).
 */
public class BaiDuNativeAdShareDialog extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_SHARE_DIALOG_ID";
    private static BaiDuNativeAdShareDialog mBaiDuNativeAdShareDialog;

    private BaiDuNativeAdShareDialog() {
        super(DEFAULT_ID);
    }

    public static BaiDuNativeAdShareDialog getInstance() {
        if (mBaiDuNativeAdShareDialog == null) {
            mBaiDuNativeAdShareDialog = new BaiDuNativeAdShareDialog();
        }
        return mBaiDuNativeAdShareDialog;
    }
}
