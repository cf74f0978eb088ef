package com.dallatra.iosvideo.imovies;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velrenix.puchase.iapimovie.IAPP;
import com.velrenix.puchase.iapimovie.PurchaseActivity;

import java.util.Locale;

import hl.productor.fxlib.FxConfig;

/**
 * The application: keeps the app context for the static helpers and answers which edition runs
 * and whether ads and the paid features apply.
 */
public class VideoEditorApplication extends Application {

    public static Context appContext;
    public static VideoEditorApplication instance;

    public static boolean adsBlocked = false;
    /**
     * 1 while ads may be set up; 0 once setup found no region to serve.
     */
    public static int adsInitState = 1;
    public static String language = "";

    /**
     * Data handed from one screen to the next; a new import clears it.
     */
    public Object pendingData;

    public static VideoEditorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initEnvironment();
        initGlobals();
    }

    public void initEnvironment() {
        appContext = getApplicationContext();
    }

    public void initGlobals() {
        language = Locale.getDefault().getLanguage();
    }

    /**
     * The largest video the editor takes is 4K (3840 x 2160); without a purchase the shorter side
     * may be at most 1080.
     */
    public void initFxConfig() {
        FxConfig.maxWidth = 3840;
        FxConfig.maxHeight = 2160;
        FxConfig.maxFreeResolution = 1080;
        FxConfig.initState = 1;
    }

    private static String editionPackage() {
        return appContext == null ? "" : appContext.getPackageName();
    }

    public static boolean isLabsVersion() {
        return editionPackage().endsWith(".labs");
    }

    public static boolean isLiteVersion() {
        return editionPackage().endsWith(".lite");
    }

    public static boolean isNormalVersion() {
        return !isLabsVersion() && !isLiteVersion();
    }

    /**
     * This is not the pro edition; pro features come from a purchase.
     */
    public static boolean isProVersion() {
        return false;
    }

    public boolean hasPurchasedPro() {
        return IAPP.checkProducID("remove_all");
    }

    public static boolean isAdsEnabled() {
        return !IAPP.checkProducID("remove_ads") && !IAPP.checkProducID("remove_all");
    }

    public static void exitActivity(Activity activity) {
        activity.finish();
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the purchase screen. The campaign tag names the banner that led there, for the store's
     * analytics, which this copy does not have.
     */
    public static void openPurchase(Context context, String campaign) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
