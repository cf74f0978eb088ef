/*
 * Keeps one shared native-ad loader for the studio list. initAds picks the placement id, registers
 * a BatMobiMyStudioListener and starts a load. The listener later stores the returned batch in
 * mBatNativeAd and its size in ad_number. getNextNativeAd hands that batch out one ad at a time,
 * counting ad_number down, and reloads or clears the loaded flag when nothing is left. Both
 * classes write isLoaded to report whether a usable batch is held.
 */
package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.handle.MyStudioAdHandle;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.mnt.Ad;
import com.mnt.MntBuild;
import com.mnt.MntLib;
import com.mnt.MntNative;

public class BatMobiMyStudio {
    private static final String TAG = "MaterialStore";
    //普通版ID
    public static final String ID_NORMAL = "77777777";
    //简洁版ID
    public static final String ID_LITE = "77777";
    private static BatMobiMyStudio mBatMobiMyStudio;
    //BATMOBI ID
    public String mBatMobiID = "";
    //BATMOBI
    private MntBuild.Builder mBatMobiBuilder;
    public MntNative mBatNativeAd;
    private Ad mAd;

    //是否加载成功，默认为false
    private boolean isLoaded = false;

    /**
     * Creates the single shared instance on first call and returns it on every later call.
     */
    public static BatMobiMyStudio getInstance() {
        if (mBatMobiMyStudio == null) {
            mBatMobiMyStudio = new BatMobiMyStudio();
        }
        return mBatMobiMyStudio;
    }

    /**
     * A null or empty id falls back to the default; any other string is used as given.
     */
    private String getAdId(String id, String defaultId) {
        if (id == null || id.equals("")) {
            return defaultId;
        }
        return id;
    }

    Context mContext;

    //初始化
    public void initAds(Context context, String id) {
        // Kept so the listener can pass it to analytics events.
        mContext = context;
        mBatMobiID = getAdId(id, VideoEditorApplication.isNormalVersion() ? ID_NORMAL : ID_LITE);
        mBatMobiBuilder = new MntBuild.Builder(context, mBatMobiID, new BatMobiMyStudioListener(this));
        MntLib.load(mBatMobiBuilder.build());
    }

    /**
     * Ads of the current batch still to be handed out; the listener sets it to the batch size.
     */
    int ad_number = 0;

    public Ad getNextNativeAd() {
        LogUtil.record("ad_number", "" + ad_number + "=头=" + (mBatNativeAd == null ? 0 : mBatNativeAd.getAds().size()));
        if (ad_number > 0) {
            ad_number--;
            if (mAd != null) {
                mAd = null;
            }
            LogUtil.record("ad_number", "" + ad_number + "=尾=" + (mBatNativeAd == null ? 0 : mBatNativeAd.getAds().size()));
            if (mBatNativeAd != null && mBatNativeAd.getAds().size() > 0) {
                // The index is size minus the remaining count minus one, so a batch of 3 yields
                // index 0, 1, then 2 as ad_number goes 2, 1, 0.
                mAd = (Ad) mBatNativeAd.getAds().get(mBatNativeAd.getAds().size() - ad_number - 1);
                //因为加载个数可能大于1，所以取广告时需要遍历，直到出现0的情况重新load即可。
                if (ad_number == 0) {
                    // A batch larger than one restarts its count and is reused from index 0; a
                    // single-ad batch is spent, so loading is handed back to MyStudioAdHandle.
                    if (mBatNativeAd.getAds().size() > 1) {
                        ad_number = mBatNativeAd.getAds().size();
                    } else {
                        setIsLoaded(false);
                        MyStudioAdHandle.getInstance().initAd();
                    }
                }
                return mAd;
            } else {
                if (mBatNativeAd != null) {
                    MntLib.load(mBatMobiBuilder.build());
                    setIsLoaded(false);
                }
            }
        } else {
            // Nothing is left to hand out, so a new load starts if a batch has ever arrived.
            if (mBatNativeAd != null) {
                MntLib.load(mBatMobiBuilder.build());
            }
            setIsLoaded(false);
        }

        return null;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }
}
