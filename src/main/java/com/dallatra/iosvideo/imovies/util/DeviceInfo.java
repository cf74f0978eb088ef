package com.dallatra.iosvideo.imovies.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.xvideostudio.videoeditor.activity.Tools;

import java.util.Locale;

import hl.productor.fxlib.FxConfig;

/**
 * Facts about the app, the device and its network, for requests, logs and the editor's limits.
 */
public class DeviceInfo {

    private static final String TAG = "DeviceInfo";

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, e.toString());
            return null;
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The device in one line: maker, model and Android version.
     */
    public static String getInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The type of the connected network ("WIFI", "MOBILE", ...), or "NONE".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName().toUpperCase(Locale.US);
    }

    /**
     * The user's country, upper case: of the SIM, else of the mobile network, else of the locale;
     * "" when none is known.
     */
    public static String getRegionCode(Context context) {
        String region = null;
        TelephonyManager telephony =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            region = telephony.getSimCountryIso();
            if (TextUtils.isEmpty(region)) {
                region = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        return region == null ? "" : region.toUpperCase(Locale.US);
    }

    /**
     * False when the video has more pixels than the editor takes (FxConfig.maxWidth x
     * maxHeight). A video whose size cannot be read is not refused here.
     */
    public static boolean isVideoSupported(String path) {
        int[] info = Tools.getVideoRealWidthHeight(path);
        return (long) info[0] * info[1] <= (long) FxConfig.maxWidth * FxConfig.maxHeight;
    }
}
