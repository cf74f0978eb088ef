/*
 * Chooses which ad network loads the material-store ad, stepping through a channel list one
 * attempt at a time. One shared instance keeps the list given to setAdChannel and an attempt
 * counter. initAd reads the channel name at the counter, logs it, and posts a task to the main
 * thread; that task starts the matching network with the channel's id and then advances the
 * counter. When no list has been set, names come from AdConfig.MATERIAL_ADS with empty ids.
 * isAdSuccess asks both network stores whether an ad has loaded.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.ads.BaiduAdMaterialStore;
import com.dallatra.iosvideo.imovies.ads.BatMobiMaterialStore;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//负责处理素材广告逻辑处理
public class MaterialStoreAdHandle {
    private static MaterialStoreAdHandle mMaterialStoreAdHandle;
    private Context mContext;
    //第几次展示广告物料列表
    private int mAdListIndex = 0;
    //广告物料渠道列表
    private List<AdItem> mAdChannel;

    private MaterialStoreAdHandle() {
        this.mContext = VideoEditorApplication.appContext;
    }

    public static MaterialStoreAdHandle getInstance() {
        if (mMaterialStoreAdHandle == null) {
            mMaterialStoreAdHandle = new MaterialStoreAdHandle();
        }
        return mMaterialStoreAdHandle;
    }

    //获取广告渠道名
    private String getAdChannelName() {
        // Throws IndexOutOfBoundsException if the counter is not below the list size; initAd
        // checks that before calling.
        return getAdChannel().get(getAdListIndex()).getName();
    }

    //获取广告渠道id
    private String getAdChannelId() {
        //防止广告素材次数超出了广告id配置个数范围
        int channelIndex = 0;
        // Example: with 3 entries and counter 5, entry 0's id is returned.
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
     * The counter is not reset, so a new list carries on from the current attempt number.
     */
    public void setAdChannel(List<AdItem> adChannel) {
        // The stored list is a copy; the caller's list is left as it is.
        mAdChannel = upData(adChannel);
    }

    public List<AdItem> getAdChannel() {
        // A null, empty or one-entry list is padded with MATERIAL_ADS names that have empty ids,
        // the same array initAd falls back to. A list of two or more entries is returned
        // unchanged.
        if (mAdChannel == null || mAdChannel.size() == 0 || mAdChannel.size() == 1) {
            if (mAdChannel == null) {
                mAdChannel = new ArrayList<>();
            }
            // The names are written into the stored list, so a single entry [X] becomes X followed
            // by every fallback name, and X keeps index 0.
            for (int i = 0; i < AdConfig.MATERIAL_ADS.length; i++) {
                AdItem adItem = new AdItem();
                adItem.setName(AdConfig.MATERIAL_ADS[i]);
                adItem.setAd_id("");
                mAdChannel.add(adItem);
            }
        }
        return mAdChannel;
    }

    public void initAd() {
        // When no list is set, the short-circuit skips getAdChannel and the name comes from the
        // config array. The task's getAdChannelId call builds the fallback list later.
        if (mAdChannel == null || getAdListIndex() < getAdChannel().size()) {
            final String adName;
            if (mAdChannel == null) {
                if (getAdListIndex() >= AdConfig.MATERIAL_ADS.length) {
                    return;
                }
                adName = AdConfig.MATERIAL_ADS[getAdListIndex()];
            } else {
                adName = getAdChannelName();
            }

            MobclickAgent.onEvent(mContext, "ADS_MATERIAL_STORE_INIT", "初始化广告为 ：" + adName);
            LogUtil.info("video_show_ad_log", "获取素材商店列表广告物料：次数=" + getAdListIndex() + "广告渠道为=" + adName);
            // Until the posted task runs, another initAd call still sees the old counter and picks
            // the same channel.
            Handler mainHandler = new Handler(mContext.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    // Other names start nothing but still use up an attempt. Example: [BAIDU,
                    // BATMOBI] starts Baidu and sets the counter to 1, then starts BatMobi and
                    // sets it to 2; a third call does nothing because 2 is not below 2.
                    if (adName.equals("BAIDU")) {
                        BaiduAdMaterialStore.getInstance().initAds(mContext, getAdChannelId());
                    } else if (!adName.equals("FACEBOOK") && adName.equals("BATMOBI")) {
                        BatMobiMaterialStore.getInstance().initAds(mContext, getAdChannelId());
                    }
                    setAdListIndex(getAdListIndex() + 1);
                }
            });
        }
    }

    private List<AdItem> upData(List<AdItem> ad) {
        AdItem first = null;
        for (int i = 0; i < ad.size(); i++) {
            // Only the first pair is checked. Example: [A1, A2, B] becomes [A1, B, A2].
            if (i == 0) {
                first = ad.get(0);
            } else if (i == 1) {
                if (ad.get(1).getName().equals(first.getName())) {
                    // The copy is made before moving the entry, so the caller's list keeps its
                    // order.
                    ad = new ArrayList<>(ad);
                    ad.add(ad.remove(1));
                }
            }
        }
        // A fresh ArrayList is returned even when no entry was moved.
        List<AdItem> mAdList = new ArrayList<>();
        mAdList.addAll(ad);
        return mAdList;
    }

    public boolean isAdSuccess() {


        boolean adBaidu = BaiduAdMaterialStore.getInstance().isLoaded();
        // This flag is fixed at false, so only the Baidu and BatMobi stores decide the result.
        boolean adFacebook = false;
        boolean adBatmobi = BatMobiMaterialStore.getInstance().isLoaded();


        return adBaidu || adFacebook || adBatmobi;
    }
}
