/*
 * Loads native ads for the power screen and hands them out one at a time, as a lazily created
 * singleton. initAds picks a unit id and makes two calls on d_2, the second with a listener. The
 * listener's callbacks store either a single b_2 or a list of them, set the loaded flag, send
 * analytics events and notify the AdLoadCallback given to setListener. getNextNativeAd walks the
 * stored list and, once it is used up, loads again with the same unit id and incentive flag.
 * Whether the current unit counts as incentive is judged by comparing UNIT_ID with fixed ids for
 * each build.
 */
package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.arrkii.nativesdk.a_2;
import com.arrkii.nativesdk.b_2;
import com.arrkii.nativesdk.d_2;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.listener.AdLoadCallback;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.dallatra.iosvideo.imovies.util.DeviceInfo;
import com.fennezo.analytics.MobclickAgent;

import java.util.List;

public class AppSntAdPower {
    private static AppSntAdPower mAppSntAdPower = null;
    private b_2 mCampaign;
    /**
     * Set true when items arrive. It is cleared on a failed load and whenever getNextNativeAd uses
     * up the list, just before a reload.
     */
    private boolean isLoaded = false;
    private AdLoadCallback mPowerAdClickImp;
    private Context mContext;
    private static final String TAG = "PowerAd";

    private String UNIT_ID_MAIN = "389";
    private String UNIT_ID_LITE = "388";
    /**
     * The unit id of the last initAds call; getNextNativeAd reuses it for every reload.
     */
    public String UNIT_ID = "";
    /**
     * 1 marks an incentive request. getdefId reads this value, so initAds must call setIsIncentive
     * before getAdId, which it does.
     */
    public int mIsIncentive = 0;
    public List<b_2> mCampaignList;
    /**
     * How many list items getNextNativeAd has not yet handed out; it is reset to the list size on
     * each finished load.
     */
    private int ad_number = 0;

    private AppSntAdPower() {
    }

    public static AppSntAdPower getInstance() {
        if (mAppSntAdPower == null) {
            mAppSntAdPower = new AppSntAdPower();
        }
        return mAppSntAdPower;
    }

    public void setListener(AdLoadCallback mPowerAdClickImp)
    {
        this.mPowerAdClickImp=mPowerAdClickImp;
    }

    public void initAds(final Context context, String ADID, int isIncentive) {
        mContext = context;
        String placementId = "";
        if (VideoEditorApplication.isNormalVersion()) {
            placementId = UNIT_ID_MAIN;
        } else {
            if(VideoEditorApplication.isLiteVersion())
                placementId=UNIT_ID_LITE;
        }
        setIsIncentive(isIncentive);
        // The unit comes from ADID when that is non-empty, otherwise from getdefId. For example, a
        // normal build with isIncentive 1 and an empty ADID loads unit 387.
        UNIT_ID = UNIT_ID.equals("") ? getAdId(ADID) : getAdId(ADID);
        LogUtil.debug(TAG, "appsnt_init==" + UNIT_ID);
        d_2.a(context, "", UNIT_ID, null);
        d_2.a(context).a("9780", UNIT_ID, null, new a_2() {
            // Replaces the list and resets the count to its full size, so handing out starts again
            // from the first item. An empty list leaves isLoaded false.
            public void onLoadFinish(List<b_2> campaigns) {
                mCampaignList = campaigns;
                ad_number = campaigns.size();
                setIsLoaded(ad_number > 0);
            }

            @Override
            public void onLoadFailed(String error) {
                LogUtil.info(AdConfig.AD_TAG, "");
                LogUtil.debug(TAG, "appsnt_failed=" + DeviceInfo.getDeviceModel() + "=" + error);
                // getInstance() is this same object, so which event name is sent depends on the
                // current UNIT_ID.
                if (getInstance().isIncebtiveAd()) {
                    MobclickAgent.onEvent(context, "ADS_INCENTIVE_RW_CHARGE_INIT_FAIL_APPSNT", DeviceInfo.getDeviceModel() + "=" + error);
                } else {
                    MobclickAgent.onEvent(context, "ADS_NOINCENTIVE_CHARGE_INIT_FAIL_APPSNT", DeviceInfo.getDeviceModel() + "=" + error);
                }
                setIsLoaded(false);
            }

            // A single b_2 arrives here and becomes the current campaign. This is the only
            // callback that notifies the listener.
            @Override
            public void onPreLoadFinish(b_2 campaign) {
                LogUtil.info(AdConfig.AD_TAG, "appsnt=power广告加载成功");
                LogUtil.debug(TAG, "appsnt=power=成功"+ DeviceInfo.getDeviceModel()+"="+DeviceInfo.getNetworkType(context));
                mCampaign = campaign;
                    setIsLoaded(true);

                if (getInstance().isIncebtiveAd()) {
                    MobclickAgent.onEvent(context, "ADS_INCENTIVE_RW_CHARGE_INIT_SUCCESS_APPSNT", DeviceInfo.getDeviceModel());
                } else {
                    MobclickAgent.onEvent(context,"ADS_NOINCENTIVE_CHARGE_INIT_SUCCESS_APPSNT", DeviceInfo.getDeviceModel());
                }

                if(mPowerAdClickImp!=null)
                {
                    LogUtil.debug(TAG, "appsnt=power广告加载成功回调");
                    mPowerAdClickImp.onAdLoaded();
                }
            }
        });
    }



    /**
     * Hands items out front to back. With a list of 3, the count drops to 2 and index 3-2-1=0 is
     * returned, then index 1, then index 2. Taking the last item brings the count to 0, clears
     * isLoaded and reloads with the same UNIT_ID and incentive flag. Any further call with the
     * count at 0 returns null and reloads again if a list was ever stored. When only
     * onPreLoadFinish has delivered an item, the list is null, so this returns null and starts no
     * reload.
     */
    public b_2 getNextNativeAd() {

        if (ad_number > 0) {
            ad_number--;

        } else {
            if (mCampaignList != null) {
                setIsLoaded(false);
                initAds(mContext, UNIT_ID, getIsIncentive());

            }

            return null;
        }
        // The current campaign is cleared before the pick, so getCampaign returns null when no
        // list item is chosen.
        if (mCampaign != null) {
            mCampaign = null;
        }
        if (mCampaignList != null && mCampaignList.size() > 0) {
            mCampaign = mCampaignList.get(mCampaignList.size() - ad_number - 1);
            if (ad_number == 0) {
                setIsLoaded(false);
                if (mCampaignList != null) {
                    initAds(mContext, UNIT_ID, getIsIncentive());
                }
            }

            return mCampaign;

        } else if (mCampaignList != null) {
            setIsLoaded(false);
            initAds(mContext, UNIT_ID, getIsIncentive());
        }

        return null;
    }

    public b_2 getCampaign() {
        return mCampaign;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public int getIsIncentive() {
        return mIsIncentive;
    }

    public void setIsIncentive(int mIsIncentive) {
        this.mIsIncentive = mIsIncentive;
    }

    private String getAdId(String placementId) {
        if (placementId == null || placementId.equals("")) {
            return getdefId();
        } else {
            return placementId;
        }
    }

    /**
     * Normal builds use 387 for incentive and 389 otherwise; every other build uses 386 and 388.
     */
    private String getdefId() {
        String defId = "";
        if (VideoEditorApplication.isNormalVersion()) {
            if (getIsIncentive() == 1) {
                defId = "387";
            } else {
                defId = "389";
            }
        } else {
            if (getIsIncentive() == 1) {
                defId = "386";
            } else {
                defId = "388";
            }
        }
        return defId;
    }

    /**
     * True only when UNIT_ID equals this build's incentive default. A caller-supplied unit id
     * other than 387 or 386 counts as non-incentive, whatever mIsIncentive holds.
     */
    public boolean isIncebtiveAd() {
        if (VideoEditorApplication.isNormalVersion()) {
            return UNIT_ID.equals("387") ? true : false;
        } else {
            return UNIT_ID.equals("386") ? true : false;
        }

    }

}
