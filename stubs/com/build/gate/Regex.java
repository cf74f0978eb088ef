/*
 * Stand-in for the outside ad and more-apps library of this app, which is not part of this copy.
 * There is no ad network here: no ad is loaded or shown. The more-apps list is read from the file
 * more_app.json in the app's files folder.
 */
package com.build.gate;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Regex {
    private static final String TAG = "Regex";
    private static final String MORE_APP_FILE = "more_app.json";

    /**
     * Starts the ads of a screen; there is no ad service here.
     */
    public static void x(Activity activity) {
        Log.i(TAG, "x: no ad service here");
    }

    /**
     * Has no exit ad to show and finishes the activity, as the exit does after the ad.
     */
    public static void showExitAds(Activity activity) {
        Log.i(TAG, "showExitAds: no ad to show");
        activity.finish();
    }

    /**
     * Would load and show the ad placed under this name; there is none to show.
     */
    public static void loadAndShow(String name, Activity activity) {
        Log.i(TAG, "loadAndShow " + name + ": no ad to show");
    }

    /**
     * The more-apps list as a JSON array: the content of more_app.json in the app's files folder,
     * or "[]" without one.
     */
    public static String MoreApp(Context context) {
        File file = new File(context.getFilesDir(), MORE_APP_FILE);
        if (!file.isFile()) {
            return "[]";
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return new String(data, 0, read, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "MoreApp: cannot read " + file, e);
            return "[]";
        }
    }
}
