package hl.productor.fxlib;

/**
 * Limits of the video engine, filled in once by VideoEditorApplication.initFxConfig.
 */
public class FxConfig {
    /**
     * 0 until the limits below are set.
     */
    public static int initState = 0;
    public static int maxWidth;
    public static int maxHeight;
    /**
     * The largest shorter side that may be edited without a purchase.
     */
    public static int maxFreeResolution;
}
