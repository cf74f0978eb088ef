/*
 * Chooses the charging-screen app-wall channel from a list, then starts one fixed ad load. The
 * singleton keeps a channel list and an index, and getAdChannel fills an empty list with
 * AdConfig.POWER_APP_WALL names. initAd reads the name at the index only to log it, then loads
 * "MOBVISTA" through AdResponseCache.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;

import com.dallatra.iosvideo.imovies.AdResponseCache;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.tool.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PowerWallAdHandle {

	private static PowerWallAdHandle mPowerWallAdHandle;
	private Context mContext;

	private PowerWallAdHandle() {
		mContext = VideoEditorApplication.appContext;
	}

	public static PowerWallAdHandle getInstance() {
		if (mPowerWallAdHandle == null) {
			mPowerWallAdHandle = new PowerWallAdHandle();
		}
		return mPowerWallAdHandle;
	}

	private String getAdChannelName() {
		return getAdChannel().get(getAdListIndex()).getName();
	}

	private String getAdChannelId() {
		return getAdChannel().get(
				getAdListIndex() < getAdChannel().size() ? getAdListIndex()
						: 0).getAd_id();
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
		// The list is stored as passed, with no reordering or copy, unlike ShareAdHandle and
		// StickerAdHandle.
		this.mAdChannel = mAdChannel;
	}

	public List<AdItem> getAdChannel() {
		// Only a null or empty list gets defaults here; a one-entry list is kept as it is.
		if (mAdChannel == null || mAdChannel.size() == 0) {
			if (mAdChannel == null) {
				mAdChannel = new ArrayList<>();
			}
			for (int i = 0; i < AdConfig.POWER_APP_WALL.length; i++) {
				AdItem adItem = new AdItem();
				adItem.setName(AdConfig.POWER_APP_WALL[i]);
				adItem.setAd_id("");
				mAdChannel.add(adItem);
			}
		}
		return mAdChannel;
	}

	/**
	 * Nothing here advances the index, so repeated calls read the same entry unless setAdListIndex
	 * changes it. With no list and the index past the defaults, it returns before loading.
	 */
	public void initAd() {

		String adName = "";

		if (mAdChannel == null) {
			if (getAdListIndex() >= AdConfig.POWER_APP_WALL.length) {
				return;
			}
			adName = AdConfig.POWER_APP_WALL[getAdListIndex()];
		} else {
			adName = getAdChannelName();
		}
		LogUtil.d("wall", "充电屏保应用墙配比："+adName);
		// The load uses "MOBVISTA" whatever name was picked above.
		AdResponseCache.loadAd(mContext,"MOBVISTA");
	}

	private void PreloadMobvistaWall() {
	}
}
