/*
 * Stand-in for the outside ad library's settings, which are not part of this copy. It names no
 * account and holds no ad placement.
 */
package com.build.gate;

import android.content.Context;

public class Utils {
    /**
     * The account the ad library starts with; none here.
     */
    public static String team = "";

    /**
     * The ad unit id kept under this name; there is none here, so it is empty.
     */
    public static String getID(Context context, String name) {
        return "";
    }
}
