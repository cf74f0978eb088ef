/*
 * Stand-in for the Flurry analytics SDK, which is not part of this copy. Nothing is sent anywhere:
 * init and each event are only written to the log.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void init(Context context, String apiKey) {
        Log.i(TAG, "init: no analytics service here");
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "logEvent " + eventId);
    }
}
