/*
 * Receives load results for BatMobiMyStudio and writes them straight into its fields, which is why
 * it shares the package to reach ad_number and mContext. A load with at least one ad primes the
 * counter and sets the loaded flag. An empty batch or an error clears the flag and calls
 * MyStudioAdHandle.initAd. Each outcome and each click is logged and sent as an analytics event.
 */
package com.dallatra.iosvideo.imovies.ads;

import com.dallatra.iosvideo.imovies.ads.handle.MyStudioAdHandle;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.dallatra.iosvideo.imovies.util.DeviceInfo;
import com.mnt.AdError;
import com.mnt.IAdListener;
import com.mnt.MntNative;
import com.fennezo.analytics.MobclickAgent;

class BatMobiMyStudioListener implements IAdListener {
    final BatMobiMyStudio studio;

    BatMobiMyStudioListener(BatMobiMyStudio studio) {
        this.studio = studio;
    }

    @Override
    public void onAdLoadFinish(Object obj) {
        // Results of any other type are ignored and leave the studio state unchanged.
        if (obj != null && obj instanceof MntNative) {
            studio.mBatNativeAd = (MntNative) obj;
            //当广告加载成功后，要对加载返回的个数做判断，以防出现空指针。
            if (studio.mBatNativeAd != null && studio.mBatNativeAd.getAds().size() > 0) {
                // Starting the counter at the batch size makes getNextNativeAd begin at index 0.
                studio.ad_number = studio.mBatNativeAd.getAds().size();
                studio.setIsLoaded(true);
                LogUtil.debug("MaterialStore", "BatMobi onAdLoadFinish:" + studio.mBatNativeAd.getAds().size());
                LogUtil.record("video_show_ad_log","batMobi工作室列表广告加载成功");
                MobclickAgent.onEvent(studio.mContext, "ADS_MY_STUDIO_INIT_BATMOBI_SUCCESS", DeviceInfo.getInfo());
            } else {
                studio.setIsLoaded(false);
                LogUtil.record("video_show_ad_log","batMobi工作室列表获取的物料为零");
                LogUtil.debug("MaterialStore", "BatMobi onAdLoadFinish:mBatNativeAd为空或为" + 0);
                MyStudioAdHandle.getInstance().initAd();
                MobclickAgent.onEvent(studio.mContext, "ADS_MY_STUDIO_INIT_BATMOBI_FAILED_ZERO");
            }


        }

    }

    @Override
    public void onAdError(AdError adError) {
        studio.setIsLoaded(false);
        LogUtil.record("video_show_ad_log","batMobi工作室列表广告加载失败=="+adError.getMsg());
        LogUtil.debug("MaterialStore", "BatMobi onAdError:" + adError.getMsg());
        MobclickAgent.onEvent(studio.mContext, "ADS_MY_STUDIO_INIT_BATMOBI_FAILED", adError.getMsg() + "=(" + DeviceInfo.getInfo() + ")");
        // Falls back through MyStudioAdHandle only after the loaded flag is cleared.
        MyStudioAdHandle.getInstance().initAd();
    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {
        LogUtil.record("video_show_ad_log","batMobi工作室列表广告点击");
        MobclickAgent.onEvent(studio.mContext, "ADS_MATERIAL_STORE_ONCLICK_BATMOBI", DeviceInfo.getInfo());
    }
}
