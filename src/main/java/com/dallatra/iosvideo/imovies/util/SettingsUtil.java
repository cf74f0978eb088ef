package com.dallatra.iosvideo.imovies.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The user's settings, kept in the default preferences.
 */
public class SettingsUtil {
    public static final String KEY_INCENTIVE_ENABLED = "incentive_ad_enabled";

    /**
     * Whether the charging screen offers incentive (rewarded) ads; off unless turned on.
     */
    public static boolean isIncentiveEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_INCENTIVE_ENABLED, false);
    }
}
