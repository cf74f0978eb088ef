/*
 * Builds toasts from text or a string resource and shows them at once; every overload ends in
 * show(String, int, int), which takes its context from VideoEditorApplication.appContext, so that
 * field must be set before any toast.
 */
package com.dallatra.iosvideo.imovies.tool;

import android.widget.Toast;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;

/**
 * Toasts on the application context. Gravity -1 keeps the default place; a duration other than
 * Toast.LENGTH_LONG is short.
 */
public class ToastUtil {

    public static void show(String text) {
        show(text, -1, Toast.LENGTH_SHORT);
    }

    public static void show(String text, int gravity, int duration) {
        Toast toast = Toast.makeText(VideoEditorApplication.appContext, text,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // The x and y offsets are zero, so a gravity such as Gravity.TOP places the toast right at
        // that edge.
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    public static void show(int resId, int gravity, int duration) {
        show(VideoEditorApplication.appContext.getString(resId), gravity, duration);
    }

    public static void showToast(int resId) {
        show(resId, -1, Toast.LENGTH_SHORT);
    }
}
