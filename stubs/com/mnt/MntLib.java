/*
 * Stand-in for the BatMobi (com.mnt) native ad SDK, which is not part of this copy. There is no ad
 * network here: a load reports an error to its listener and no ad is ever made.
 */
package com.mnt;

import android.os.Handler;
import android.os.Looper;

public class MntLib {

    /**
     * Reports, later on the main thread as an unreachable network would, an error to the
     * build's listener.
     */
    public static void load(final MntBuild build) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                build.listener.onAdError(new AdError("no ad network here: " + build.placementId));
            }
        });
    }
}
