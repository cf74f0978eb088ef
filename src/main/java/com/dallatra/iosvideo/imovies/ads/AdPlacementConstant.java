/*
 * Integer codes 1 to 6 for the pages where an ad click can happen, and a static placement field
 * that starts at the main page code and can be set to record the current one.
 */
package com.dallatra.iosvideo.imovies.ads;

public class AdPlacementConstant {
    public static final int PLACEMNET_CLICK_MAINPAGE = 1;
    public static final int PLACEMNET_CLICK_SHAREPAGE = 2;
    public static final int PLACEMNET_CLICK_MATERIALDETAILPAGE = 3;
    public static final int PLACEMNET_CLICK_CHOOSER_PAGE = 4;
    public static final int PLACEMNET_CLICK_MAIN_EDITOR_PAGE = 5;

    public static final int PLACEMNET_CLICK_APPWALL = 6;
    public static int placement = PLACEMNET_CLICK_MAINPAGE;
}
