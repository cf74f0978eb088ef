package com.dallatra.iosvideo.imovies.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class CameraUtils {

    /**
     * True when the device has any camera, front or back.
     */
    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
