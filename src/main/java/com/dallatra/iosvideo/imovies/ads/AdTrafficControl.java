/*
 * Fetches the shuffle ad configuration from the community server and hands each slot's channel
 * list to that slot's handler singleton. getShuffleAdType sends the request with AdPowerControl's
 * common parameters. ShuffleTypeCallback receives the answer: on success it caches the JSON in
 * AdResponseCache and calls onInitAd, and on failure it calls onInitAd with the copy cached by an
 * earlier success. onInitAd parses the JSON into a ShuffleAdResponse, keeps it for
 * getmShuffleAdResponse and pushes each non-null list to its handler. The class is a lazily
 * created singleton, so the kept response and the material time value are shared by all callers.
 */
package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallatra.iosvideo.imovies.AdResponseCache;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.handle.ExitAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.ExportAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.HomeWallAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.IncentiveAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.MaterialStoreAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.MaterialStoreIncentiveAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.MaterialStoreListAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.MyStudioAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.PowerAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.PowerWallAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.ShareAdHandle;
import com.dallatra.iosvideo.imovies.ads.handle.StickerAdHandle;
import com.dallatra.iosvideo.imovies.bean.ShuffleAdResponse;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.dallatra.iosvideo.imovies.tool.ToastUtil;
import com.fennezo.analytics.MobclickAgent;
import com.fennezo.videoeditor.videomaker.VsCommunity.Api.VSApiInterFace;
import com.fennezo.videoeditor.videomaker.VsCommunity.Api.VSCommunityRequest;
import com.xvideostudio.videoeditor.activity.Tools;

public class AdTrafficControl {
    private Handler myHandler;
    private static AdTrafficControl adTrafficControl = null;
    /**
     * Starts as a default-constructed response, so getmShuffleAdResponse returns an object before
     * any server answer arrives; onInitAd replaces it.
     */
    private ShuffleAdResponse mShuffleAdResponse = new ShuffleAdResponse();

    /**
     * Nothing in this class reads this value; it is only stored and returned through the getter
     * and setter.
     */
    private int MaterialTime = 0;


    public int getMaterialTime() {
        return MaterialTime;
    }

    public void setMaterialTime(int materialTime) {
        this.MaterialTime = materialTime;
    }

    public static AdTrafficControl getInstace() {
        if (adTrafficControl == null) {
            adTrafficControl = new AdTrafficControl();
        }
        return adTrafficControl;
    }

    /**
     * Maps the build kind to a placement id version: normal gives 1, labs gives 2 and lite gives
     * 3, and a build that is none of these stays at NORMAL (1). AdsInitUtil.initFacebookAd makes
     * the same choice, except that there a build matching no kind leaves the static value
     * unchanged.
     */
    public int getPlacementIdVersion() {
        int version = AdsInitUtil.PLACEMENT_ID_VERSION_NORMAL;
        if (!VideoEditorApplication.isNormalVersion()) {
            if (VideoEditorApplication.isLabsVersion()) {
                version = AdsInitUtil.PLACEMENT_ID_VERSION_LABS;
            } else {
                if(VideoEditorApplication.isLiteVersion())
                    version=AdsInitUtil.PLACEMENT_ID_VERSION_LITE;
            }
        }
        return version;
    }

    private VSCommunityRequest mCommunityRequest;

    /**
     * The shared VSCommunityRequest instance gets its parameters and callback before sendRequest
     * runs. The answer arrives later in ShuffleTypeCallback, which carries the Handler along for
     * debug toasts.
     */
    public void getShuffleAdType(final Context context, Handler mHandler) {
        mCommunityRequest=VSCommunityRequest.getInstance();
        mCommunityRequest.putParam(AdPowerControl.getRequestParam(context,VSApiInterFace.ACTION_ID_GET_SHUFFLE_TYPE), context, new ShuffleTypeCallback(this, context, mHandler));
        mCommunityRequest.sendRequest(VSApiInterFace.ACTION_ID_GET_SHUFFLE_TYPE);
    }

    public ShuffleAdResponse getmShuffleAdResponse() {
        return mShuffleAdResponse;
    }

    /**
     * Null or empty text returns at once, so the previous response and every handler's current
     * channel list stay as they were.
     */
    final void onInitAd(Context mContext, String adResponse, Handler mHandler) {
        if (TextUtils.isEmpty(adResponse)) {
            return;
        }
        // Replaces the kept response wholesale. Any list that comes back null is skipped by the
        // checks below, so that handler keeps the list it had before.
        mShuffleAdResponse = new Gson().fromJson(adResponse, ShuffleAdResponse.class);
        if (mShuffleAdResponse.getHomeWallAds() != null) {
            HomeWallAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getHomeWallAds());
        }
        if (mShuffleAdResponse.getExitAds() != null) {
            ExitAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getExitAds());
        }
        if (mShuffleAdResponse.getExportAds() != null) {
            ExportAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getExportAds());
        }
        if (mShuffleAdResponse.getShareAds() != null) {
            ShareAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getShareAds());
        }
        if (mShuffleAdResponse.getStickerAds() != null) {
            StickerAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getStickerAds());
        }
        if (mShuffleAdResponse.getIncentiveAds() != null) {
            IncentiveAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getIncentiveAds());
        }
        if (mShuffleAdResponse.getMaterialStoreAds() != null) {
            MaterialStoreAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getMaterialStoreAds());
        }
        if (mShuffleAdResponse.getMaterialStoreIncentiveAds() != null) {
            MaterialStoreIncentiveAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getMaterialStoreIncentiveAds());
        }
        if (mShuffleAdResponse.getMaterialStoreListAds() != null) {
            MaterialStoreListAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getMaterialStoreListAds());
        }
        if (mShuffleAdResponse.getMyStudioAds() != null) {
            MyStudioAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getMyStudioAds());
        }
        if (mShuffleAdResponse.getPowerWallAds() != null) {
            PowerWallAdHandle.getInstance().setAdChannel(mShuffleAdResponse.getPowerWallAds());
        }
        // Lock ads go to PowerAdHandle through two separate setters, one for the plain lock list
        // and one for the incentive lock list.
        if (mShuffleAdResponse.getLockAds() != null) {
            PowerAdHandle.getInstance().setLockAdChannel(mShuffleAdResponse.getLockAds());
        }
        if (mShuffleAdResponse.getLockIncentiveAds() != null) {
            PowerAdHandle.getInstance().setLockIncentiveAdChannel(mShuffleAdResponse.getLockIncentiveAds());
        }
    }

    /**
     * The answer to the shuffle ad request: a good one is kept and set up, otherwise the last
     * kept answer is set up.
     */
    static class ShuffleTypeCallback implements VSApiInterFace {
        final AdTrafficControl control;
        final Context mContext;
        final Handler mHandler;

        ShuffleTypeCallback(AdTrafficControl control, Context context, Handler handler) {
            this.control = control;
            this.mContext = context;
            this.mHandler = handler;
        }

        public void VideoShowActionApiCallBake(String actionId, int resultCode, String resultData) {
            // On success the text is cached before it is applied, so a later failed request can
            // fall back to this copy.
            if (resultCode == 1) {
                LogUtil.info("video_show_ad_log", "");
                LogUtil.debug("AdTrafficControl", String.format("actionID=%s,code =%d,msg = %s", actionId, resultCode, resultData));
                AdResponseCache.setShuffleAdResponse(this.mContext, resultData);
                MobclickAgent.onEvent(this.mContext, "ADS_REQUEST_DATA_SUCCESS");
                this.control.onInitAd(this.mContext, resultData, this.mHandler);
                // Only in debug builds is a toast posted through mHandler; the Handler passed to
                // getShuffleAdType is dereferenced only on this path.
                if (Tools.isDebug(VideoEditorApplication.getInstance())) {
                    this.mHandler.post(new DebugToast(this));
                }
            } else {
                LogUtil.info("video_show_ad_log", "");
                MobclickAgent.onEvent(this.mContext, "ADS_REQUEST_DATA_FAILED");
                // Falls back to the text cached by the last successful run. If that is null or
                // empty, onInitAd changes nothing.
                String mShuffleAdResponse = AdResponseCache.getShuffleAdResponse(this.mContext);
                this.control.onInitAd(this.mContext, mShuffleAdResponse, this.mHandler);
            }

        }

        /**
         * Posted to the callback's Handler, so ToastUtil.show runs on that handler's thread rather
         * than on the thread that delivered the response.
         */
        static class DebugToast implements Runnable {
            final ShuffleTypeCallback callback;

            DebugToast(ShuffleTypeCallback callback) {
                this.callback = callback;
            }

            public void run() {
                ToastUtil.show("");
            }
        }
    }

    static class ContextTask implements Runnable {
        final AdTrafficControl control;
        final Context context;

        ContextTask(AdTrafficControl control, Context context) {
            this.control = control;
            this.context = context;
        }

        public void run() {
        }
    }
}
