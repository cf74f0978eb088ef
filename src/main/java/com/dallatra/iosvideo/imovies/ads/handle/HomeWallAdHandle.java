/*
 * Picks the home-screen app-wall channel and starts its load. setAdChannel stores the given list
 * unchanged, and getAdChannel falls back to the HOME_APP_WALL names in AdConfig only when that
 * list is null or empty. initAd looks up the channel at mAdListIndex only to log it, then loads
 * through AdResponseCache with the fixed name MOBVISTA whatever the channel is. Nothing here
 * advances the index; it changes only through setAdListIndex.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.AdResponseCache;
import com.dallatra.iosvideo.imovies.tool.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeWallAdHandle {
    private static HomeWallAdHandle mHomeWallAdHandle;
    // 当前使用的广告平台的下标
    private int mAdListIndex = 0;
    //广告渠道列表
    private List<AdItem> mAdChannel;
    private Context mContext = VideoEditorApplication.appContext;


    private HomeWallAdHandle() {
    }

    public
    static HomeWallAdHandle getInstance() {
        if (mHomeWallAdHandle == null) {
            mHomeWallAdHandle = new HomeWallAdHandle();
        }

        return mHomeWallAdHandle;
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
        this.mAdChannel = adChannel;
    }

    public List<AdItem> getAdChannel() {

        // A one-entry list is kept as it is; only null or empty lists get the defaults.
        if (mAdChannel==null||mAdChannel.size()==0){
            if (mAdChannel==null){
                mAdChannel = new ArrayList<>();
            }
            for (int i=0;i< AdConfig.HOME_APP_WALL.length;i++){
                AdItem adItem = new AdItem();
                adItem.setName(AdConfig.HOME_APP_WALL[i]);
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
        String channel="";
        if (mAdChannel==null){
            // With no list set, an index past the array ends the call before any load starts.
            if (this.getAdListIndex()>= AdConfig.HOME_APP_WALL.length){
                return;
            }else{
                channel= AdConfig.HOME_APP_WALL[this.getAdListIndex()];
            }
        }else{
            channel= this.getAdChannelName();
        }
        LogUtil.debug("wall","首页应用墙配比："+channel);
        AdResponseCache.loadAd(mContext,"MOBVISTA");
    }

}
