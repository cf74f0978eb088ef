/*
 * Static helpers for ad SDK setup and Flurry analytics. initAds registers an AdsListener whose
 * callbacks are all empty, then calls App.start with Utils.team and a RequestListener that ignores
 * the result. initFlurry must run, as MainActivity does, before logEventFlurry records events from
 * PurchaseActivity.
 */
package com.velrenix.puchase.iapimovie;

import android.app.Activity;

import com.build.gate.Utils;
import com.flurry.android.FlurryAgent;

import pojo.jopo.AdConfig;
import pojo.jopo.AdsListener;
import pojo.jopo.App;
import pojo.jopo.RequestListener;

public class Statics {
    /**
     * The key passed to FlurryAgent.init in initFlurry.
     */
    public static String idFlurry = "YOUR_FLURRY_API_KEY";

    public static void initAds(Activity activity) {
        AdConfig.setAdListener(new AdsListener() {
            @Override
            public void onLoaded(String typeAds) {

            }

            @Override
            public void onDismissed(String typeAds) {

            }

            @Override
            public void onError(String typeAds, String error) {
            }
        });
        App.start(activity, Utils.team, new RequestListener() {
            @Override
            public void onFinish(int status, String message) {

            }
        });
    }
    public static void initFlurry(Activity activity) {
        FlurryAgent.init(activity, idFlurry);
    }
    public static void logEventFlurry(String str){
        FlurryAgent.logEvent(str);
    }
}
