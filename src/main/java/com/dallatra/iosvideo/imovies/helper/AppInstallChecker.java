package com.dallatra.iosvideo.imovies.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the outside compressor app, which opens the formats this app does not edit, is
 * installed.
 */
public class AppInstallChecker {

    public static final String PACKAGE_NAME = "com.vimady.videoeditor.videomaker.videocompress";

    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
