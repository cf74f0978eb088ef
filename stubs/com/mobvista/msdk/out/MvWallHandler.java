/*
 * Stand-in for the Mobvista SDK's app wall, which is not part of this copy. There is no wall
 * service here: starting the wall shows nothing and logs that it was asked for.
 */
package com.mobvista.msdk.out;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {
    private static final String TAG = "MvWallHandler";
    private final Map<String, Object> properties;

    /**
     * The wall's settings for a placement, to which the caller adds its look.
     */
    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public MvWallHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public void startWall() {
        Log.w(TAG, "startWall: no app wall service here, unit " + properties.get("unit_id"));
    }
}
