/*
 * Keeps one shared promotion dialog in a static field and, when asked to show, either displays it
 * or falls back to Regex.loadAndShow. loadMoreAppsAndNativeAds must run before showAds, because
 * showAds reads the field with no null check. The listener it installs dismisses the dialog
 * whenever a button in it reports a click.
 */
package com.velrenix.puchase.iapimovie;

import android.app.Activity;
import android.util.Log;

import com.build.gate.Regex;

public class DialogConfigMoreAppsAndNativeAds {
    static DialogMoreAppsAndNativeAds dialogMoreAppsAndNativeAds;
    public static String TAG = "DialogConfigMoreAppsAndNativeAds";

    public static void loadMoreAppsAndNativeAds(Activity activity) {
        dialogMoreAppsAndNativeAds = new DialogMoreAppsAndNativeAds(activity, new DialogMoreAppsAndNativeAds.Listener() {
            @Override
            public void loaded() {

            }

            @Override
            public void loadError() {
            }

            @Override
            public void clickAction() {
                if (dialogMoreAppsAndNativeAds.isShowing())
                    dialogMoreAppsAndNativeAds.dismiss();
            }
        });
    }

    public static void showAds(Activity activity) {
        Log.d(TAG, "showAds");

        // isMoreApp was fixed when the dialog was constructed, so this choice reflects the list
        // and install state at load time.
        if (dialogMoreAppsAndNativeAds.isMoreApp) {
            Log.d(TAG, "isMoreApp1");
            dialogMoreAppsAndNativeAds.show();
            Log.d(TAG, "isMoreApp2");
        } else {
            Log.d(TAG, "loadAndShow1");
            Regex.loadAndShow("load_and_show_share_result_activity", activity);
            Log.d(TAG, "loadAndShow2");
        }
    }
}
