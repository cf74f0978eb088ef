/*
 * Steps through the ad channels for the export reward ad, one channel per initAd call.
 * setAdChannel stores a reordered copy, or null for a null or empty list, and getAdChannel then
 * falls back to the EXPORT_CHANNEL_ADS names in AdConfig. initAd logs and reports the channel at
 * mAdListIndex, then posts a task to the main looper that starts a Baidu load for a BAIDU entry
 * and advances the index. Once the index reaches the list size, initAd does nothing until
 * setAdListIndex lowers it.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.ads.AdTrafficControl;
import com.dallatra.iosvideo.imovies.ads.BaiDuNativeAdExport;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExportAdHandle {
    private static ExportAdHandle mExportAdHandle;
    // 当前使用的广告平台的下标
    private int mAdListIndex = 0;
    //广告渠道列表
    private List<AdItem> mAdChannel;
    private Context mContext = VideoEditorApplication.appContext;
    private ExportAdHandle() {

    }

    public
    static ExportAdHandle getInstance() {
        if (mExportAdHandle == null) {
            mExportAdHandle = new ExportAdHandle();
        }

        return mExportAdHandle;
    }

    private String getAdChannelName() {
        // The index is not clamped here, so it must be below the list size.
        return getAdChannel().get(getAdListIndex()).getName();
    }

    private String getAdChannelId() {
        // An index past the end falls back to entry 0 instead of raising an index error.
        return getAdChannel().get(getAdListIndex() >= getAdChannel().size() ? 0 : getAdListIndex()).getAd_id();
    }

    public int getAdListIndex() {
        return mAdListIndex;
    }

    public void setAdListIndex(int adListIndex) {
        this.mAdListIndex = adListIndex;
    }

    public void setAdChannel(List<AdItem> adChannel) {
        adChannel = upData(adChannel);
        this.mAdChannel = adChannel;
    }

    public List<AdItem> getAdChannel() {
        // A null, empty or single-entry list gets every EXPORT_CHANNEL_ADS name appended with an
        // empty id; a configured single entry stays first.
        if (mAdChannel==null||mAdChannel.size()==0||mAdChannel.size()==1){
            if (mAdChannel==null){
                mAdChannel = new ArrayList<>();
            }
            for (int i=0;i<AdConfig.EXPORT_CHANNEL_ADS.length;i++){
                AdItem adItem = new AdItem();
                adItem.setName(AdConfig.EXPORT_CHANNEL_ADS[i]);
                adItem.setAd_id("");
                mAdChannel.add(adItem);
            }
        }
        return mAdChannel;
    }

    /**
     * 初始化广告
     */
    public void initAd() {
        // The size of mAdChannel itself is compared, so a single configured entry passes at index
        // 0 and getAdChannelName then grows the list with the defaults.
        if (mAdChannel == null||this.getAdListIndex()<mAdChannel.size()) {
            String channel="";
            if (mAdChannel==null){
                // With no list set, the AdConfig array is read directly and its length bounds the
                // index.
                if (this.getAdListIndex()>= AdConfig.EXPORT_CHANNEL_ADS.length){
                    return;
                }else{
                    channel= AdConfig.EXPORT_CHANNEL_ADS[this.getAdListIndex()];
                }
            }else{
                channel= this.getAdChannelName();
            }

            MobclickAgent.onEvent(mContext, "ADS_INCENTIVE_INIT_SHARE", "初始化广告为 ："+channel);
            LogUtil.record("video_show_ad_log","获取去水印激励广告物料：次数="+this.getAdListIndex()+"广告渠道为="+channel);
            final String adName = channel;
            Handler handler = new Handler(mContext.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (adName.equals("BAIDU")) {
                        // The id of the current entry is passed, which is empty for an entry added
                        // from the defaults.
                        BaiDuNativeAdExport.getInstance().initAds(mContext, getAdChannelId());
                    } else if (adName.equals("FACEBOOK")) {
                        int adVersion = AdTrafficControl.getInstace().getPlacementIdVersion();
                        getAdChannelId();
                    } else if (adName.equals("BATMOBI")) {
                        getAdChannelId();
                    }
                    // The index moves only when this task runs, so calls made before then read the
                    // same channel.
                    setAdListIndex(getAdListIndex() + 1);
                }
            });

        }
    }
    /**
     * Null or empty input returns null, and getAdChannel later refills that from
     * EXPORT_CHANNEL_ADS. Any other list is copied: if the first two names match, the second
     * entry moves to the end. For example, BAIDU, BAIDU, FACEBOOK becomes BAIDU, FACEBOOK, BAIDU.
     */
    private List<AdItem> upData(List<AdItem> adChannel) {
        List<AdItem> ad = null;
        if(adChannel!=null&&adChannel.size()!=0){
            AdItem first = null;
            // Only positions 0 and 1 are compared; later duplicates keep their place.
            for (int i = 0; i < adChannel.size(); i++) {
                if (i == 0) {
                    first = adChannel.get(0);
                } else {
                    if (i == 1) {
                        if (adChannel.get(1).getName().equals(first.getName())) {
                            adChannel = new ArrayList<>(adChannel);
                            adChannel.add(adChannel.remove(1));
                        }
                    }
                }
            }
            ad = new ArrayList<>();
            ad.addAll(adChannel);
        }
        return ad;
    }
}
