/*
 * Looks up resource ids by name and type in the app's own package, with thin wrappers for layouts,
 * ids, styles and drawables, checks whether another package is installed, and hands store links to
 * Common.goToMarket.
 */
package com.velrenix.puchase.iapimovie;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.valrerex.common.Common;

/**
 * Resources looked up by name in the app's package, and the store helpers.
 */
public class ModUtils {

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so callers get 0
     * rather than an exception.
     */
    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getIdLayout(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int findViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getIdStyle(Context context, String name) {
        return getId(context, name, "style");
    }

    public static Drawable getDrawbaableByName(Context context, String name) {
        return context.getResources().getDrawable(getId(context, name, "drawable"));
    }

    public static boolean checkInstalled(String packageName, Context context) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchToMaketAppPro(Context context, String packageName) {
        Common.goToMarket(context, packageName);
    }
}
