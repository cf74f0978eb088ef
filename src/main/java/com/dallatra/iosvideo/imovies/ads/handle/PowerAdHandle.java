/*
 * Picks the ad channel for the charging-screen slot and starts its load, moving through a channel
 * list one entry per call. A lazily created singleton holds two lists, a plain one and an
 * incentive one, and SettingsUtil.isIncentiveEnabled chooses between them on each call; both share
 * one position index. Setters reorder and copy lists that are passed in, and getters fill an empty
 * or one-entry list with AdConfig.POWER_ADS names. initAd reads the entry at the index and posts
 * the load to the main thread, and that posted task advances the index; once the index passes the
 * end of a stored list, initAd sets the over flag, which sends an update broadcast.
 */
package com.dallatra.iosvideo.imovies.ads.handle;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdConfig;
import com.dallatra.iosvideo.imovies.ads.AdItem;
import com.dallatra.iosvideo.imovies.ads.AppSntAdPower;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.dallatra.iosvideo.imovies.util.SettingsUtil;
import com.fennezo.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PowerAdHandle {
	public void OnDeCacheData() {
	}

	private static PowerAdHandle mPowerAdHandle;
	private Context mContext;

	private PowerAdHandle() {
		// The context serves the settings lookups, the main looper, analytics and the broadcast in
		// setOver.
		mContext = VideoEditorApplication.appContext;
	}

	public static PowerAdHandle getInstance() {
		if (mPowerAdHandle == null) {
			mPowerAdHandle = new PowerAdHandle();
		}
		return mPowerAdHandle;
	}

	/**
	 * There is no fallback to entry 0 here; initAd calls this only after finding the index below
	 * the stored list's size.
	 */
	private String getAdChannelName() {
		if (!SettingsUtil.isIncentiveEnabled(mContext)) {
			return getLockAdChannel().get(getAdListIndex()).getName();
		} else {
			return getLockIncentiveAdChannel().get(getAdListIndex()).getName();
		}

	}

	/**
	 * An index past the end falls back to entry 0, so a late lookup reads entry 0's id instead of
	 * failing; for example, index 3 on a 3-entry list reads entry 0.
	 */
	private String getAdChannelId() {
		if (!SettingsUtil.isIncentiveEnabled(mContext)) {
			return getLockAdChannel().get(
					getAdListIndex() < getLockAdChannel().size() ? getAdListIndex()
							: 0).getAd_id();
		} else {
			return getLockIncentiveAdChannel().get(
					getAdListIndex() < getLockIncentiveAdChannel().size() ? getAdListIndex()
							: 0).getAd_id();
		}

	}

	private int getIsIncentive() {
		if (!SettingsUtil.isIncentiveEnabled(mContext)) {
			return getLockAdChannel().get(
					getAdListIndex() < getLockAdChannel().size() ? getAdListIndex()
							: 0).getIs_incentive();
		} else {
			return getLockIncentiveAdChannel().get(
					getAdListIndex() < getLockIncentiveAdChannel().size() ? getAdListIndex()
							: 0).getIs_incentive();
		}

	}

	/**
	 * Position of the next channel to try, shared by the plain and incentive lists, so a change of
	 * mode mid-sequence continues from the same number. Only the task that initAd posts advances
	 * it, apart from callers using setAdListIndex.
	 */
	private int mAdListIndex = 0;

	public int getAdListIndex() {
		return mAdListIndex;
	}

	public void setAdListIndex(int mAdListIndex) {
		this.mAdListIndex = mAdListIndex;
	}

	private List<AdItem> mLockIncentiveAdChannel;

	/**
	 * A null, empty or one-entry list gets every POWER_ADS name appended with an empty id, after
	 * any entry already there; for example, a stored [X] with two defaults becomes [X, D1, D2].
	 * The stored list is changed in place and returned, not copied.
	 */
	public List<AdItem> getLockIncentiveAdChannel() {
		if (mLockIncentiveAdChannel == null || mLockIncentiveAdChannel.size() == 0 || mLockIncentiveAdChannel.size() == 1) {
			if (mLockIncentiveAdChannel == null) {
				mLockIncentiveAdChannel = new ArrayList<>();
			}
			for (int i = 0; i < AdConfig.POWER_ADS.length; i++) {
				AdItem adItem = new AdItem();
				adItem.setName(AdConfig.POWER_ADS[i]);
				adItem.setAd_id("");
				mLockIncentiveAdChannel.add(adItem);
			}
		}
		return mLockIncentiveAdChannel;
	}

	public void setLockIncentiveAdChannel(List<AdItem> mLockIncentiveAdChannel) {
		// upData returns null for a null or empty list, so the next getter call rebuilds the
		// defaults.
		this.mLockIncentiveAdChannel = upData(mLockIncentiveAdChannel);
	}

	private List<AdItem> mLockAdChannel;

	public List<AdItem> getLockAdChannel() {
		if (mLockAdChannel == null || mLockAdChannel.size() == 0 || mLockAdChannel.size() == 1) {
			if (mLockAdChannel == null) {
				mLockAdChannel = new ArrayList<>();
			}
			for (int i = 0; i < AdConfig.POWER_ADS.length; i++) {
				AdItem adItem = new AdItem();
				adItem.setName(AdConfig.POWER_ADS[i]);
				adItem.setAd_id("");
				mLockAdChannel.add(adItem);
			}
		}
		return mLockAdChannel;
	}

	public void setLockAdChannel(List<AdItem> mLockAdChannel) {
		this.mLockAdChannel = upData(mLockAdChannel);
	}

	public void initAd() {
		LogUtil.d("PowerAd", "initAd");
		// Clearing the flag first makes isOver report false while a new entry is tried.
		setOver(false);
		if (!SettingsUtil.isIncentiveEnabled(mContext)) {
			// Exhaustion is detected only for a stored list; with no list, an index past the
			// POWER_ADS length returns further down without setting the over flag.
			if (mLockAdChannel != null
					&& (getAdListIndex() >= mLockAdChannel.size())) {
				setOver(true);
				return;
			}
		} else {
			if (mLockIncentiveAdChannel != null
					&& (getAdListIndex() >= mLockIncentiveAdChannel.size())) {
				setOver(true);
				return;
			}
		}

		String adName = "";

		if (!SettingsUtil.isIncentiveEnabled(mContext)) {
			// With no stored list, the name comes straight from POWER_ADS by index, and the
			// default list is not built.
			if (mLockAdChannel == null) {
				if (getAdListIndex() >= AdConfig.POWER_ADS.length) {
					return;
				}
				adName = AdConfig.POWER_ADS[getAdListIndex()];
				LogUtil.d("PowerAd", "充电屏保默认渠道：次数=" + getAdListIndex()
						+ "广告渠道为=" + adName);
			} else {
				adName = getAdChannelName();
			}
		} else {
			if (mLockIncentiveAdChannel == null) {
				if (getAdListIndex() >= AdConfig.POWER_ADS.length) {
					return;
				}
				adName = AdConfig.POWER_ADS[getAdListIndex()];
				LogUtil.d("PowerAd", "充电屏保默认渠道：次数=" + getAdListIndex()
						+ "广告渠道为=" + adName);
			} else {
				adName = getAdChannelName();
			}
		}
		MobclickAgent.onEvent(mContext, "ADS_INCENTIVE_INIT_SHARE", "初始化广告为 ："
				+ adName);

		LogUtil.b("video_show_ad_log", "充电屏保广告物料：次数=" + getAdListIndex()
				+ "广告渠道为=" + adName);
		LogUtil.d("PowerAd", "充电屏保广告物料：次数=" + getAdListIndex() + "广告渠道为="
				+ adName);

		final String finalAdName = adName;
		// The load runs later on the main thread, which reads the index for the id lookup and then
		// advances it in the same task. Two initAd calls made before the task runs therefore pick
		// the same name.
		new Handler(mContext.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (finalAdName.equals("BAIDU")) {
					getAdChannelId();
					getIsIncentive();
				} else if (finalAdName.equals("APPSNT")) {
					// Passes the entry's id and incentive flag, both read with the entry-0
					// fallback, to the APPSNT loader.
					AppSntAdPower.getInstance().initAds(mContext,
							getAdChannelId(), getIsIncentive());
				} else if (finalAdName.equals("ADMOB")) {
				}
				// Advancing here, after the load is started, is what makes the next initAd try the
				// next channel.
				setAdListIndex(getAdListIndex() + 1);
			}
		});
	}

	// Moves a second entry that repeats the first channel to the end of the list.
	private List<AdItem> upData(List<AdItem> mAdChannel) {
		// Returns a reordered copy and leaves the passed list as it is. For example [A, A, B]
		// becomes [A, B, A]. Only position 1 is compared with position 0.
		if (mAdChannel == null || mAdChannel.size() == 0) {
			return null;
		}
		AdItem first = null;
		for (int i = 0; i < mAdChannel.size(); i++) {
			if (i == 0) {
				first = mAdChannel.get(0);
			} else if (i == 1) {
				if (mAdChannel.get(1).getName().equals(first.getName())) {
					mAdChannel = new ArrayList<>(mAdChannel);
					mAdChannel.add(mAdChannel.remove(1));
				}
			}
		}
		List<AdItem> ads = new ArrayList<>();
		ads.addAll(mAdChannel);
		return ads;
	}

	public boolean isAdInit() {
		// This reports only the APPSNT loader's state, whatever channel was chosen.
		return AppSntAdPower.getInstance().isLoaded();
	}

	private boolean isOver = false;

	public boolean isOver() {
		return isOver;
	}

	public void setOver(boolean isOver) {
		// Only true sends the "power_ad_updata" broadcast; false just clears the flag.
		if (isOver) {
			Intent intent = new Intent("power_ad_updata");
			mContext.sendBroadcast(intent);
		}
		this.isOver = isOver;
	}
}
