/*
 * Stand-in for the AppSnt (com.arrkii.nativesdk) native ad SDK, which is not part of this copy.
 * There is no ad network here: a load reports onLoadFailed to its listener and no ad is made.
 */
package com.arrkii.nativesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's entry: a(Context, ...) sets it up, a(Context) gives the loader.
 */
public class d_2 {
    private static d_2 instance;
    /**
     * The listener of the last load, which the SDK holds until it answers.
     */
    private a_2 listener;

    public static void a(Context context, String appKey, String unitId, Object options) {
    }

    public static d_2 a(Context context) {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /**
     * Reports, later on the main thread as an unreachable network would, onLoadFailed.
     */
    public void a(String appId, final String unitId, Object options, final a_2 listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadFailed("no ad network here: " + unitId);
            }
        });
    }
}
