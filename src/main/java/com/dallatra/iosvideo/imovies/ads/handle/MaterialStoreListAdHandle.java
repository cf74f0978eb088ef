/*
 * Chooses the ad network for the material list ad, trying one channel per initAd call in list
 * order. The shared instance keeps the list from setAdChannel and an attempt counter. initAd reads
 * the name at the counter, records an analytics event and two log lines, then posts a main-thread
 * task. That task starts the BaiduAdMaterialList or BatMobiAdMaterialList loader and advances the
 * counter. If no list has been set, names come from AdConfig.MATERIAL_LIST_ADS with empty ids.
 * isAdSuccess here returns false whatever has loaded.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.ads.BaiduAdMaterialList;
import com.dallatra.iosvideo.imovies.ads.BatMobiAdMaterialList;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//负责处理素材广告逻辑处理
public class MaterialStoreListAdHandle {
    private static MaterialStoreListAdHandle mMaterialStoreListAdHandle;
    private Context mContext;
    //第几次展示广告物料列表
    private int mAdListIndex = 0;
    //广告物料渠道列表
    private List<AdItem> mAdChannel;

    private MaterialStoreListAdHandle() {
        this.mContext = VideoEditorApplication.appContext;
    }

    public static MaterialStoreListAdHandle getInstance() {
        if (mMaterialStoreListAdHandle == null) {
            mMaterialStoreListAdHandle = new MaterialStoreListAdHandle();
        }
        return mMaterialStoreListAdHandle;
    }

    //获取广告渠道名
    private String getAdChannelName() {
        // The caller must keep the counter below the list size, as initAd does.
        return getAdChannel().get(getAdListIndex()).getName();
    }

    //获取广告渠道id
    private String getAdChannelId() {
        //防止广告素材次数超出了广告id配置个数范围
        int channelIndex = 0;
        // Example: counter 3 with 2 entries returns entry 0's id.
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
     * A null list throws NullPointerException inside upData, and the counter is not reset.
     */
    public void setAdChannel(List<AdItem> adChannel) {
        // Stores a copy; the caller's list is left as it is.
        mAdChannel = upData(adChannel);
    }

    public List<AdItem> getAdChannel() {
        // A null, empty or one-entry list gets the MATERIAL_LIST_ADS names appended to the stored
        // list with empty ids, and a configured single entry stays at index 0. A list of two or
        // more entries is returned unchanged.
        if (mAdChannel == null || mAdChannel.size() == 0 || mAdChannel.size() == 1) {
            if (mAdChannel == null) {
                mAdChannel = new ArrayList<>();
            }
            for (int i = 0; i < AdConfig.MATERIAL_LIST_ADS.length; i++) {
                AdItem adItem = new AdItem();
                adItem.setName(AdConfig.MATERIAL_LIST_ADS[i]);
                adItem.setAd_id("");
                mAdChannel.add(adItem);
            }
        }
        return mAdChannel;
    }

    public void initAd() {
        // The short-circuit keeps getAdChannel from building a list while none is set; the
        // fallback name is read from the array instead.
        if (mAdChannel == null || getAdListIndex() < getAdChannel().size()) {
            final String adName;
            if (mAdChannel == null) {
                if (getAdListIndex() >= AdConfig.MATERIAL_LIST_ADS.length) {
                    return;
                }
                adName = AdConfig.MATERIAL_LIST_ADS[getAdListIndex()];
            } else {
                adName = getAdChannelName();
            }
            MobclickAgent.onEvent(mContext, "ADS_MATERIAL_STORE_LIST_INIT",
                    "初始化广告为 ：" + adName);
            LogUtil.info("video_show_ad_log", "获取素材列表广告物料：次数=" + getAdListIndex() + "广告渠道为=" + adName);
            LogUtil.debug("materialList", "===" + adName);
            // Loading and the counter step run later on the main thread; until then the counter is
            // unchanged.
            Handler mainHandler = new Handler(mContext.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // FACEBOOK and unknown names load nothing but still use up an attempt.
                    // Example: [BAIDU, BATMOBI] goes to Baidu with the counter then at 1, then to
                    // BatMobi with the counter at 2.
                    if (!adName.equals("FACEBOOK")) {
                        if (adName.equals("BAIDU")) {
                            BaiduAdMaterialList.getInstance().initAds(mContext, getAdChannelId());
                        } else if (adName.equals("BATMOBI")) {
                            BatMobiAdMaterialList.getInstance().initAds(mContext, getAdChannelId());
                        }
                    }
                    setAdListIndex(getAdListIndex() + 1);
                }
            });
        }
    }

    private List<AdItem> upData(List<AdItem> ad) {
        AdItem first = null;
        for (int i = 0; i < ad.size(); i++) {
            // Only the first two entries are compared. Example: [A1, A2, B] turns into [A1, B,
            // A2].
            if (i == 0) {
                first = ad.get(0);
            } else if (i == 1) {
                if (ad.get(1).getName().equals(first.getName())) {
                    // Copied so the caller's list keeps its order.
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
        // All three flags are fixed at false, so the method always returns false.
        boolean adBaidu = false;
        boolean adFacebook = false;
        boolean adBatmobi = false;
        return adBaidu || adFacebook || adBatmobi;
    }
}
