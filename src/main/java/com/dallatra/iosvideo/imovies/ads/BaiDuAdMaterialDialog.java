package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the Baidu native ad of the pro material dialog (the incentive ad).
 */
public class BaiDuAdMaterialDialog extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_MATERIAL_DIALOG_ID";
    private static BaiDuAdMaterialDialog mBaiDuAdMaterialDialog;

    private BaiDuAdMaterialDialog() {
        super(DEFAULT_ID);
    }

    public static BaiDuAdMaterialDialog getInstance() {
        if (mBaiDuAdMaterialDialog == null) {
            mBaiDuAdMaterialDialog = new BaiDuAdMaterialDialog();
        }
        return mBaiDuAdMaterialDialog;
    }
}
