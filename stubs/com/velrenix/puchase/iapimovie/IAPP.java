/*
 * Stand-in for the in-app billing service, which is not part of this copy. It owns no product:
 * every check answers unpaid and a purchase buys nothing.
 */
package com.velrenix.puchase.iapimovie;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class IAPP {
    private static final String TAG = "IAPP";
    public static String key = "";
    private static final Set<String> ownedProducts = new HashSet<>();

    public static void initIAP(Activity activity, String key) {
        Log.i(TAG, "initIAP: no billing service here");
    }

    public static boolean checkProducID(String productId) {
        return ownedProducts.contains(productId);
    }

    public static void purchase(Activity activity, String productId) {
        Log.i(TAG, "purchase " + productId + ": no billing service here");
    }
}
