package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the BatMobi native ad of the pro material dialog (the incentive ad).
 */
public class BatMobiAdMaterialDialog extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BATMOBI_MATERIAL_DIALOG_ID";
    private static BatMobiAdMaterialDialog mBatMobiAdMaterialDialog;

    private BatMobiAdMaterialDialog() {
        super(DEFAULT_ID);
    }

    public static BatMobiAdMaterialDialog getInstance() {
        if (mBatMobiAdMaterialDialog == null) {
            mBatMobiAdMaterialDialog = new BatMobiAdMaterialDialog();
        }
        return mBatMobiAdMaterialDialog;
    }
}
