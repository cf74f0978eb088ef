/*
 * Starts ad setup, but only when ads are neither blocked nor disabled. With a non-empty region
 * code it requests the shuffle ad configuration through AdTrafficControl, then sets the Facebook
 * placement id version and registers test devices with the Facebook AdSettings. With an empty
 * region code it sets adsInitState to 0 and starts nothing.
 */
package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.AdSettings;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.util.DeviceInfo;

import java.util.ArrayList;
import java.util.Collection;

public class AdsInitUtil {
    public static Boolean is_ads_init = false;
    /**
     * Starts at 1 (normal). initFacebookAd overwrites it according to the build kind, and leaves
     * it as it is for a build that is none of normal, labs or lite.
     */
    public static int placement_id_version = 1;
    public static final int PLACEMENT_ID_VERSION_LABS = 2;
    public static final int PLACEMENT_ID_VERSION_LITE = 3;
    public static final int PLACEMENT_ID_VERSION_NORMAL = 1;

    public static void initAllAds(Context context, Handler handler) {
        if (!VideoEditorApplication.adsBlocked && VideoEditorApplication.isAdsEnabled()) {
            String regionCode = DeviceInfo.getRegionCode(context);
            if (!regionCode.equals("")) {
                AdTrafficControl.getInstace().getShuffleAdType(context, handler);
                initFacebookAd(context, handler);
            }
            if (regionCode.equals("")) {
                VideoEditorApplication.adsInitState = 0;
            }
        }
    }

    private static void initFacebookAd(Context context, Handler handler) {
        if (VideoEditorApplication.isNormalVersion()) {
            placement_id_version = PLACEMENT_ID_VERSION_NORMAL;
        } else if (VideoEditorApplication.isLabsVersion()) {
            placement_id_version = PLACEMENT_ID_VERSION_LABS;
        } else {
            if (VideoEditorApplication.isLiteVersion())
                placement_id_version = PLACEMENT_ID_VERSION_LITE;
        }
        Collection<String> testDevices = new ArrayList<>();
        testDevices.add("");
        testDevices.add("");
        testDevices.add("");
        testDevices.add("");
        testDevices.add("");
        testDevices.add("");
        testDevices.add("");
        AdSettings.addTestDevices(testDevices);
    }
}
