/*
 * String constants that name ad networks, plus fixed arrays that list which of those names apply
 * to each ad slot in the app, such as exit, share, sticker, material store, studio, power and app
 * wall screens. Several slots list the same networks in different orders. Further keys name
 * install events, incentive download kinds and two app wall kinds. incentiveADType is the one
 * mutable value, starting at the watermark removal key.
 */
package com.dallatra.iosvideo.imovies.ads;

public class AdConfig {
    public static final String AD_GLISPA = "GLISPANEWAPI";
    public static final String AD_MOBILECORE = "MOBILECORE";
    public static final String AD_FACEBOOK = "FACEBOOK";
    public static final String AD_MOBVISTA = "MOBVISTA";
    public static final String AD_BAIDU = "BAIDU";
    public static final String AD_BATMOBI = "BATMOBI";
    public static final String AD_ADMOB = "ADMOB";
    public static final String AD_APPSNT = "APPSNT";
    public static final String AD_MOBPOWER = "MOBPOWER";

    /**
     * Each array below lists the network names for one slot; INCENTIVE_CHANNEL_ADS,
     * INCENTIVE_MATERIAL_ADS and MATERIAL_LIST_ADS hold the same three names in the same order, as
     * do EXITAPP_ADS, MATERIAL_ADS and MySTUDIO_ADS.
     */
    public static final String[] APPWALL_ADS = {AD_GLISPA};
    public static final String[] APPBANNER_ADS = {AD_GLISPA, AD_MOBILECORE};
    public static final String[] SHUFFLE_ADS = {AD_GLISPA, AD_FACEBOOK};
    public static final String[] EXITAPP_ADS = {AD_FACEBOOK, AD_BAIDU, AD_BATMOBI};
    public static final String[] SHARE_ADS = {AD_FACEBOOK, AD_BAIDU, AD_BATMOBI, AD_ADMOB};
    public static final String[] APPSTICKER_ADS = {AD_FACEBOOK, AD_BATMOBI};
    public static final String[] MATERIAL_ADS = {AD_FACEBOOK, AD_BAIDU, AD_BATMOBI};
    public static final String[] INCENTIVE_CHANNEL_ADS = {AD_BAIDU, AD_FACEBOOK, AD_BATMOBI};
    public static final String[] EXPORT_CHANNEL_ADS = {AD_BAIDU, AD_BATMOBI, AD_FACEBOOK};
    public static final String[] INCENTIVE_MATERIAL_ADS = {AD_BAIDU, AD_FACEBOOK, AD_BATMOBI};

    public static final String[] MATERIAL_LIST_ADS = {AD_BAIDU, AD_FACEBOOK, AD_BATMOBI};
    public static final String[] MySTUDIO_ADS = {AD_FACEBOOK, AD_BAIDU, AD_BATMOBI};

    /**
     * POWER_ADS is the only list that contains AD_APPSNT.
     */
    public static final String[] POWER_ADS = {AD_BAIDU, AD_APPSNT, AD_ADMOB};

    /**
     * The two app wall lists are the only ones that contain MOBVISTA and MOBPOWER.
     */
    public static final String[] POWER_APP_WALL = {AD_MOBVISTA, AD_MOBPOWER};

    public static final String[] HOME_APP_WALL = {AD_MOBVISTA, AD_MOBPOWER};


    public static final String AD_INSTALL_MATERIAL = "ad_install_material";
    public static final String AD_INSTALL_EXPORT = "ad_install_export";
    public static final String AD_INSTALL_WATERMARK = "ad_install_watermark";

    public static final String INCENTIVE_AD_WATER_NAME = "download_remove_water";
    public static final String INCENTIVE_AD_1080P_NAME = "download_export_1080p";
    public static final String INCENTIVE_AD_POWER_NAME = "download_power_ad";
    public static final String INCENTIVE_AD_PRO_NAME = "download_pro_material";

    /**
     * AppSntAdPower logs under this tag, and AdTrafficControl writes the same text as a literal
     * rather than through this constant.
     */
    public static final String AD_TAG = "video_show_ad_log";
    public static final String AD_UP_LIST_ITEM = "";


    /**
     * Not final, so code can switch it to another INCENTIVE_AD_* key at run time.
     */
    public static String incentiveADType = INCENTIVE_AD_WATER_NAME;


    public static final String APPWALL_SYSTEM = "system";
    public static final String APPWALL_CHANNEL = "channel";


}
