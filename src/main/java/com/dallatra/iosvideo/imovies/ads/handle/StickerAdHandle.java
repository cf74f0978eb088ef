/*
 * Picks the ad channel for the sticker editing screen and steps through a channel list, one entry
 * per initAd call. The lazily created singleton holds one list and an index. setAdChannel reorders
 * and copies a list that is passed in, and getAdChannel fills an empty or one-entry list with
 * defaults. initAd logs and records the chosen name and posts a main-thread task that advances the
 * index. It then starts the Baidu sticker loader directly on the calling thread. Once the index
 * reaches the list size, initAd does nothing.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.ads.BaiduAdStickerSelect;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StickerAdHandle {

	private static StickerAdHandle mStickerAdHandle;
	private Context mContext;

	private StickerAdHandle() {
		mContext = VideoEditorApplication.appContext;
	}

	public static StickerAdHandle getInstance() {
		if (mStickerAdHandle == null) {
			mStickerAdHandle = new StickerAdHandle();
		}
		return mStickerAdHandle;
	}

	private String getAdChannelName() {
		return getAdChannel().get(getAdListIndex()).getName();
	}

	private String getAdChannelId() {
		// An index past the end falls back to entry 0; for example, index 4 on a 4-entry list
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
		// Defaults here come from APPSTICKER_ADS, as initAd's no-list fallback does.
		if (mAdChannel == null || mAdChannel.size() == 0||mAdChannel.size()==1) {
			// The stored list is changed in place: a single entry X is kept, and every
			// APPSTICKER_ADS name follows it.
			if (mAdChannel == null) {
				mAdChannel = new ArrayList<>();
			}
			for (int i = 0; i < AdConfig.APPSTICKER_ADS.length; i++) {
				AdItem adItem = new AdItem();
				adItem.setName(AdConfig.APPSTICKER_ADS[i]);
				adItem.setAd_id("");
				mAdChannel.add(adItem);
			}
		}
		return mAdChannel;
	}

	public void initAd() {
		// getAdChannel runs before the comparison, so a one-entry list is measured after the
		// defaults are added.
		if (mAdChannel == null || (getAdListIndex() < getAdChannel().size())) {
			String adName = "";
			if (mAdChannel == null) {
				if (getAdListIndex() >= AdConfig.APPSTICKER_ADS.length) {
					return;
				}
				adName = AdConfig.APPSTICKER_ADS[getAdListIndex()];
			} else {
				adName = getAdChannelName();
			}
			MobclickAgent
					.onEvent(mContext, "ADS_STICKER_INIT", "初始化广告为 ："+adName);
			LogUtil.b("video_show_ad_log", "获取sticker编辑界面广告物料：次数="
					+ getAdListIndex()+"广告渠道为="+adName);
			final String finalAdName = adName;
			// Whatever the name, the task's only effect is to advance the index, which happens
			// once the main thread runs it.
			new Handler(mContext.getMainLooper()).post(new Runnable() {

				@Override
				public void run() {
					if (finalAdName.equals("BATMOBI")) {

					} else if (finalAdName.equals("FACEBOOK")) {

					}
					setAdListIndex(getAdListIndex() + 1);
				}
			});
				// This starts for every chosen name, on the calling thread, before the posted task
				// advances the index.
				BaiduAdStickerSelect.getInstance().initAds(
						mContext);
		}
	}

	// Moves a second entry that repeats the first channel to the end of the list.
	private List<AdItem> upData(List<AdItem> mAdChannel) {
		// The input must be non-null. An empty list yields an empty copy. The copy is reordered,
		// as in [A, A, B] to [A, B, A]; the passed list is left as it is.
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
