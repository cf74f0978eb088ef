/*
 * Thin wrappers over android.util.Log, one level each: d and debug write debug, b verbose, info
 * info, error error, and record warning.
 */
package com.dallatra.iosvideo.imovies.tool;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Ad events worth keeping in the log.
     */
    public static void record(String tag, String msg) {
        // Warning level keeps these entries visible past debug and verbose filters.
        Log.w(tag, msg);
    }
}
