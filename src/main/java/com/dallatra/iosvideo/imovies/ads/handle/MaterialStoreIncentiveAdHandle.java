/*
 * Selects the ad network for the incentive material ad and tries channels in order, one per initAd
 * call. A shared instance holds the list passed to setAdChannel and a counter of attempts. Each
 * initAd picks the name at the counter and reports it to analytics and the log. It then posts a
 * main-thread task that starts the BaiDuAdMaterialDialog or BatMobiAdMaterialDialog loader and
 * bumps the counter. With no list set, names are taken from AdConfig.INCENTIVE_MATERIAL_ADS and
 * ids are empty. isAdSuccess checks whether either loader has an ad.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.ads.BaiDuAdMaterialDialog;
import com.dallatra.iosvideo.imovies.ads.BatMobiAdMaterialDialog;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MaterialStoreIncentiveAdHandle {
    private static MaterialStoreIncentiveAdHandle mMaterialStoreIncentiveAdHandle;
    private Context mContext;
    //第几次展示广告物料列表
    private int mAdListIndex = 0;
    //广告物料渠道列表
    private List<AdItem> mAdChannel;

    private MaterialStoreIncentiveAdHandle() {
        this.mContext = VideoEditorApplication.appContext;
    }

    public static MaterialStoreIncentiveAdHandle getInstance() {
        if (mMaterialStoreIncentiveAdHandle == null) {
            mMaterialStoreIncentiveAdHandle = new MaterialStoreIncentiveAdHandle();
        }
        return mMaterialStoreIncentiveAdHandle;
    }

    //获取广告渠道名
    private String getAdChannelName() {
        // Only valid while the counter is below the list size, which initAd ensures before
        // calling.
        return getAdChannel().get(getAdListIndex()).getName();
    }

    //获取广告渠道id
    private String getAdChannelId() {
        //防止广告素材次数超出了广告id配置个数范围
        int channelIndex = 0;
        // Example: counter 4 on a 2-entry list yields entry 0's id rather than an exception.
        if (getAdListIndex() < getAdChannel().size()) {
            channelIndex = getAdListIndex();
        }
        return getAdChannel().get(channelIndex).getAd_id();
    }

    public int getAdListIndex() {
        return mAdListIndex;
    }

    public void setAdListIndex(int mAdListIndex) {
        this.mAdListIndex = mAdListIndex;
    }

    /**
     * A null list throws NullPointerException inside upData. The counter keeps its value, so a new
     * list resumes at the current attempt.
     */
    public void setAdChannel(List<AdItem> adChannel) {
        // A copy is stored; the caller's list is left as it is.
        mAdChannel = upData(adChannel);
    }

    public List<AdItem> getAdChannel() {
        // A null, empty or single-entry list gets INCENTIVE_MATERIAL_ADS names with empty ids
        // appended, the same array initAd falls back to.
        if (mAdChannel == null || mAdChannel.size() == 0 || mAdChannel.size() == 1) {
            if (mAdChannel == null) {
                mAdChannel = new ArrayList<>();
            }
            // The names are appended to the stored list, so a single configured entry keeps index
            // 0 ahead of every fallback name.
            for (int i = 0; i < AdConfig.INCENTIVE_MATERIAL_ADS.length; i++) {
                AdItem adItem = new AdItem();
                adItem.setName(AdConfig.INCENTIVE_MATERIAL_ADS[i]);
                adItem.setAd_id("");
                mAdChannel.add(adItem);
            }
        }
        return mAdChannel;
    }

    public void initAd() {
        // With no list set, the short-circuit avoids building one here; the task's getAdChannelId
        // call builds the fallback list when it runs.
        if (mAdChannel == null || getAdListIndex() < getAdChannel().size()) {
            final String adName;
            if (mAdChannel == null) {
                if (getAdListIndex() >= AdConfig.INCENTIVE_MATERIAL_ADS.length) {
                    return;
                }
                adName = AdConfig.INCENTIVE_MATERIAL_ADS[getAdListIndex()];
            } else {
                adName = getAdChannelName();
            }

            MobclickAgent.onEvent(mContext, "ADS_MATERIAL_STORE_INCENTIVE_INIT",
                    "初始化广告为 ：" + adName);
            LogUtil.info("video_show_ad_log", "获取pro素材激励广告物料：次数=" + getAdListIndex()
                    + "广告渠道为=" + adName);
            // Loading and the counter increment happen later on the main thread, so a second
            // initAd before then repeats the same channel.
            Handler mainHandler = new Handler(mContext.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Any other name loads nothing yet still advances the counter. Example:
                    // [BATMOBI, BAIDU] loads BatMobi and sets the counter to 1, then loads Baidu
                    // and sets it to 2, after which initAd does nothing.
                    if (adName.equals("BAIDU")) {
                        BaiDuAdMaterialDialog.getInstance().initAds(mContext, getAdChannelId());
                    } else if (adName.equals("BATMOBI")) {
                        BatMobiAdMaterialDialog.getInstance().initAds(mContext, getAdChannelId());
                    }
                    setAdListIndex(getAdListIndex() + 1);
                }
            });
        }
    }

    private List<AdItem> upData(List<AdItem> ad) {
        AdItem first = null;
        for (int i = 0; i < ad.size(); i++) {
            // Only entries 0 and 1 are compared. Example: [A1, A2, B] becomes [A1, B, A2].
            if (i == 0) {
                first = ad.get(0);
            } else if (i == 1) {
                if (ad.get(1).getName().equals(first.getName())) {
                    // Copy first, so the caller's list is not reordered.
                    ad = new ArrayList<>(ad);
                    ad.add(ad.remove(1));
                }
            }
        }
        List<AdItem> mAdList = new ArrayList<>();
        mAdList.addAll(ad);
        return mAdList;
    }

    public boolean isAdSuccess() {
        boolean adBaidu = BaiDuAdMaterialDialog.getInstance().isLoaded();
        // Always false, so the result comes only from the two dialog loaders.
        boolean adFacebook = false;
        boolean adBatmobi = BatMobiAdMaterialDialog.getInstance().isLoaded();
        return adBaidu || adFacebook || adBatmobi;
    }
}
