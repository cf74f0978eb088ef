/*
 * Stand-in for the outside ad library's start-up, which is not part of this copy. Its server
 * cannot be reached here: start reports a failure to the listener, as an unreachable network would.
 */
package pojo.jopo;

import android.app.Activity;
import android.util.Log;

public class App {
    private static final String TAG = "App";
    /**
     * The status start reports when it fails.
     */
    public static final int STATUS_FAILED = -1;

    public static void start(Activity activity, String team, RequestListener listener) {
        Log.i(TAG, "start: no ad server here");
        listener.onFinish(STATUS_FAILED, "no ad server here");
    }
}
