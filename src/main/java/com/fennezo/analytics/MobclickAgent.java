/*
 * Static analytics entry points for page and session tracking, events, error reports, profile
 * sign-in and settings, where every method returns without doing anything. No state is kept and no
 * call order is required. setOpenGLContext only passes its own name to LogD, which is also empty,
 * so any call here has no effect whatever its arguments.
 */
package com.fennezo.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class MobclickAgent {

    /**
     * Takes a method name for logging but discards it; setOpenGLContext is its only caller in this
     * class.
     */
    public static void LogD(String method) {
    }

    public static void setLocation(double latitude, double longitude) {
    }

    public static void setLatencyWindow(long millis) {
    }

    public static void enableEncrypt(boolean bln) {
    }

    public static void setCatchUncaughtExceptions(boolean bln) {
    }

    public static void setWrapper(String str, String str1) {
    }

    public static void setSecret(Context context, String string) {
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void setEnableEventBuffer(boolean bln) {
    }

    public static void setCheckDevice(boolean bln) {
    }

    public static void setOpenGLContext(GL10 gl10) {
        LogD("setOpenGLContext");
    }

    public static void openActivityDurationTrack(boolean bln) {
    }

    public static void onPageStart(String string) {
    }

    public static void onPageEnd(String string) {
    }

    public static void setDebugMode(boolean tag) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void reportError(Context context, String string) {
    }

    public static void reportError(Context context, Throwable throwable) {
    }

    /**
     * Event arguments are never read here, so null lists, maps or strings cause no failure, and
     * nothing is recorded.
     */
    public static void onEvent(Context context, List<String> list, int id, String string) {

    }

    public static void onEvent(Context context, String string) {
    }

    public static void onEvent(Context context, String string, String string1) {
    }

    public static void onEvent(Context context, String string, Map<String, String> map) {
    }

    public static void onEventValue(Context context, String string, Map<String, String> map, int id) {
    }

    /**
     * Like the other lifecycle hooks, this holds no session to flush, so calling it before the
     * process exits changes nothing.
     */
    public static void onKillProcess(Context context) {
    }

    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignIn(String provider, String id) {
    }

    public static void onProfileSignOff() {
    }

}
