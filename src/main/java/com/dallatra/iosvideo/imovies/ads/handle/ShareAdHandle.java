/*
 * Picks the ad channel for the share result page and starts its load, one channel per call. A
 * lazily created singleton holds one channel list and an index. setAdChannel reorders and copies a
 * list that is passed in, and getAdChannel fills an empty or one-entry list with
 * AdConfig.SHARE_ADS names. initAd reads the entry at the index and records an analytics event. It
 * then posts a main-thread task that starts the BAIDU loader when that is the name and advances
 * the index. Once the index reaches the list size, initAd does nothing.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.ads.BaiduNativeAdForShare;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShareAdHandle {

	private static ShareAdHandle mShareAdHandle;
	private Context mContext;

	private ShareAdHandle() {
		mContext = VideoEditorApplication.appContext;
	}

	public static ShareAdHandle getInstance() {
		if (mShareAdHandle == null) {
			mShareAdHandle = new ShareAdHandle();
		}
		return mShareAdHandle;
	}

	private String getAdChannelName() {
		return getAdChannel().get(getAdListIndex()).getName();
	}

	private String getAdChannelId() {
		// An index past the end falls back to entry 0; for example, index 2 on a 2-entry list
		// reads entry 0's id.
		return getAdChannel().get(getAdListIndex() < getAdChannel().size()?getAdListIndex():0).getAd_id();
	}

	private int mAdListIndex = 0;

	public int getAdListIndex() {
		return mAdListIndex;
	}

	public void setAdListIndex(int mAdListIndex) {
		this.mAdListIndex = mAdListIndex;
	}

	private List<AdItem> mAdChannel;

	public void setAdChannel(List<AdItem> mAdChannel) {
		this.mAdChannel = upData(mAdChannel);
	}

	public List<AdItem> getAdChannel() {
		// Defaults are appended after a single stored entry, so [X] becomes X followed by every
		// SHARE_ADS name; the stored list is changed in place.
		if (mAdChannel == null || mAdChannel.size() == 0||mAdChannel.size()==1) {
			if (mAdChannel == null) {
				mAdChannel = new ArrayList<>();
			}
			for (int i = 0; i < AdConfig.SHARE_ADS.length; i++) {
				AdItem adItem = new AdItem();
				adItem.setName(AdConfig.SHARE_ADS[i]);
				adItem.setAd_id("");
				mAdChannel.add(adItem);
			}
		}
		return mAdChannel;
	}

	public void initAd() {
		// Calling getAdChannel here fills the defaults before the size is compared, so a one-entry
		// list is measured after it grows.
		if (mAdChannel == null || (getAdListIndex() < getAdChannel().size())) {
			String adName = "";
			if (mAdChannel == null) {
				if (getAdListIndex() >= AdConfig.SHARE_ADS.length) {
					return;
				}
				adName = AdConfig.SHARE_ADS[getAdListIndex()];
			} else {
				adName = getAdChannelName();
			}
			MobclickAgent
			.onEvent(mContext, "ADS_SHARE_INIT", "初始化广告为 ："+adName);
	LogUtil.b("video_show_ad_log", "获取分享结果页广告物料：次数=" + getAdListIndex()+"广告渠道为="+adName);
			final String finalAdName = adName;
			// The id is looked up when the task runs, just before the index advances, so it
			// belongs to the chosen entry unless the index changes first.
			new Handler(mContext.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (finalAdName.equals("BAIDU")) {
						BaiduNativeAdForShare.getInstance().initAds(
								mContext,  getAdChannelId());
					} else if (finalAdName.equals("FACEBOOK")) {
					} else if (finalAdName.equals("BATMOBI")) {
						getAdChannelId();
					} else if (finalAdName.equals("ADMOB")) {
					}
					// Because the index advances only in the posted task, two initAd calls made
					// before it runs pick the same channel.
					setAdListIndex(getAdListIndex() + 1);
				}
			});
		}
	}

	// Moves a second entry that repeats the first channel to the end of the list.
	private List<AdItem> upData(List<AdItem> mAdChannel) {
		// The input must be non-null. An empty list yields an empty copy, which the getter then
		// fills with defaults. The passed list is left as it is.
		AdItem first = null;
		for (int i = 0; i < mAdChannel.size(); i++) {
			if (i == 0) {
				first = mAdChannel.get(0);
			} else if (i == 1){
				if(mAdChannel.get(1).getName()
						.equals(first.getName())){
					mAdChannel = new ArrayList<>(mAdChannel);
					mAdChannel.add(mAdChannel.remove(1));
				} 
			}
		}
		List<AdItem> ads = new ArrayList<>();
		ads.addAll(mAdChannel);
		return ads;
	}

}
