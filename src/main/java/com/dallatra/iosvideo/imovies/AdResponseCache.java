package com.dallatra.iosvideo.imovies;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AppPowerWallControl;

/**
 * The ad server's last answers, kept in preferences so a failed request can fall back on them.
 */
public class AdResponseCache {
    private static final String PREFS_NAME = "ad_response_cache";
    private static final String KEY_POWER_AD_RESPONSE = "power_ad_response";
    private static final String KEY_SHUFFLE_AD_RESPONSE = "shuffle_ad_response";
    private static final String KEY_AD_NAME_HIDDEN = "ad_name_hidden";
    private static final String MOBVISTA_WALL_ID = "YOUR_MOBVISTA_WALL_ID";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setPowerAdResponse(Context context, String response) {
        getPreferences(context).edit().putString(KEY_POWER_AD_RESPONSE, response).apply();
    }

    public static void setShuffleAdResponse(Context context, String response) {
        getPreferences(context).edit().putString(KEY_SHUFFLE_AD_RESPONSE, response).apply();
    }

    public static String getShuffleAdResponse(Context context) {
        return getPreferences(context).getString(KEY_SHUFFLE_AD_RESPONSE, "");
    }

    /**
     * Ad titles hide their channel and id unless this is turned off.
     */
    public static boolean isAdNameHidden(Context context) {
        return getPreferences(context).getBoolean(KEY_AD_NAME_HIDDEN, true);
    }

    /**
     * Shows the app wall of the given channel; MOBVISTA is the one this app has.
     */
    public static void loadAd(Context context, String channel) {
        if (AdConfig.AD_MOBVISTA.equals(channel)) {
            AppPowerWallControl.getInstace().onShowMobvista(context, MOBVISTA_WALL_ID);
        }
    }
}
