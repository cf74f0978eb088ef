/*
 * Chooses the ad network for the studio ads, trying one channel per initAd call in list order. The
 * shared instance keeps the list from setAdChannel, an attempt counter and public flags. initAd
 * takes the name at the counter, reports it, and posts a main-thread task. That task starts
 * Baidu's video and draft loaders or BatMobi's studio loader, then advances the counter. When no
 * list has been set, names come from AdConfig.MySTUDIO_ADS with empty ids.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.ads.AdTrafficControl;
import com.dallatra.iosvideo.imovies.ads.BaiduAdMyDraft;
import com.dallatra.iosvideo.imovies.ads.BaiduAdMyVideo;
import com.dallatra.iosvideo.imovies.ads.BatMobiMyStudio;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//负责处理工作室广告逻辑处理
public class MyStudioAdHandle {
    private static MyStudioAdHandle mMyStudioAdHandle;
    private Context mContext;
    //第几次展示广告物料列表
    private int mAdListIndex = 0;
    //广告物料渠道列表
    private List<AdItem> mAdChannel;

    public boolean mBaiduMyVideoError = false;
    public boolean mBaiduMyVideoDraft = false;
    /**
     * Set to false when each posted task starts and to true once the Baidu branch has started its
     * loaders.
     */
    public boolean mBaiduAdShow = false;

    private MyStudioAdHandle() {
        this.mContext = VideoEditorApplication.appContext;
    }

    public static MyStudioAdHandle getInstance() {
        if (mMyStudioAdHandle == null) {
            mMyStudioAdHandle = new MyStudioAdHandle();
        }
        return mMyStudioAdHandle;
    }

    //获取广告渠道名
    private String getAdChannelName() {
        // Needs the counter below the list size; initAd checks this first.
        return getAdChannel().get(getAdListIndex()).getName();
    }

    //获取广告渠道id
    private String getAdChannelId() {
        //防止广告素材次数超出了广告id配置个数范围
        int channelIndex = 0;
        // Example: counter 2 on a 2-entry list returns entry 0's id.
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
        // Keeps a copy; the caller's list is left as it is.
        mAdChannel = upData(adChannel);
    }

    public List<AdItem> getAdChannel() {
        // A null, empty or one-entry list is padded with MySTUDIO_ADS names and empty ids, the
        // same array initAd falls back to.
        if (mAdChannel == null || mAdChannel.size() == 0 || mAdChannel.size() == 1) {
            if (mAdChannel == null) {
                mAdChannel = new ArrayList<>();
            }
            // The names are appended to the stored list, so a single configured entry stays first,
            // followed by every fallback name.
            for (int i = 0; i < AdConfig.MySTUDIO_ADS.length; i++) {
                AdItem adItem = new AdItem();
                adItem.setName(AdConfig.MySTUDIO_ADS[i]);
                adItem.setAd_id("");
                mAdChannel.add(adItem);
            }
        }
        return mAdChannel;
    }

    public void initAd() {
        //渠道列表未设置，或还有未尝试的渠道时
        if (mAdChannel == null || getAdListIndex() < getAdChannel().size()) {
            final String adName;
            // Reached without building a list, since the condition above short-circuits; the
            // task's getAdChannelId call creates the fallback list later.
            if (mAdChannel == null) {
                if (getAdListIndex() >= AdConfig.MySTUDIO_ADS.length) {
                    return;
                }
                adName = AdConfig.MySTUDIO_ADS[getAdListIndex()];
            } else {
                adName = getAdChannelName();
            }

            MobclickAgent.onEvent(mContext, "ADS_MY_STUDIO_INIT", "初始化广告为 ：" + adName);
            LogUtil.info("video_show_ad_log", "获取工作室广告物料：次数=" + getAdListIndex() + "广告渠道为=" + adName);

            Handler mainHandler = new Handler(mContext.getMainLooper());
            // The task runs later on the main thread, so the counter advances only after it runs,
            // not when initAd returns.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBaiduAdShow = false;
                    if (adName.equals("BAIDU")) {
                        BaiduAdMyVideo.getInstance().initAds(mContext, getAdChannelId());
                        // The draft loader gets null rather than a channel id.
                        BaiduAdMyDraft.getInstance().initAds(mContext, null);
                        mBaiduAdShow = true;
                    } else if (adName.equals("FACEBOOK")) {
                        AdTrafficControl.getInstace().getPlacementIdVersion();
                        getAdChannelId();
                    } else if (adName.equals("BATMOBI")) {
                        BatMobiMyStudio.getInstance().initAds(mContext, getAdChannelId());
                    }
                    // Every branch, including names with no loader, uses up one attempt. Example:
                    // [BATMOBI, BAIDU] starts BatMobi (counter 1), then both Baidu loaders
                    // (counter 2); further calls do nothing.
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
                    // Copied so the caller's list is not reordered.
                    ad = new ArrayList<>(ad);
                    ad.add(ad.remove(1));
                }
            }
        }
        List<AdItem> mAdList = new ArrayList<>();
        mAdList.addAll(ad);
        return mAdList;
    }
}
