package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.AdResponseCache;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;
import com.fennezo.videoeditor.videomaker.VsCommunity.Api.VSApiInterFace;
import com.xvideostudio.videoeditor.activity.Tools;

class AdTrafficControl$1 implements VSApiInterFace {
    final AdTrafficControl this$0;
    final Context val$mContext;
    final Handler val$parammyHandler;

    AdTrafficControl$1(AdTrafficControl control, Context context, Handler handler) {
        this.this$0 = control;
        this.val$mContext = context;
        this.val$parammyHandler = handler;
    }

    public void VideoShowActionApiCallBake(String actionId, int resultCode, String resultData) {
        if (resultCode == 1) {
            LogUtil.info("video_show_ad_log", "");
            LogUtil.debug("AdTrafficControl", String.format("actionID=%s,code =%d,msg = %s", new Object[]{actionId, Integer.valueOf(resultCode), resultData}));
            AdResponseCache.setShuffleAdResponse(this.val$mContext, resultData);
            MobclickAgent.onEvent(this.val$mContext, "ADS_REQUEST_DATA_SUCCESS");
            this.this$0.onInitAd(this.val$mContext, resultData, this.val$parammyHandler);
            if (Tools.isDebug(VideoEditorApplication.getInstance())) {
                this.val$parammyHandler.post(new AdTrafficControl$1$1(this));
            }
        } else {
            LogUtil.info("video_show_ad_log", "");
            MobclickAgent.onEvent(this.val$mContext, "ADS_REQUEST_DATA_FAILED");
            String mShuffleAdResponse = AdResponseCache.getShuffleAdResponse(this.val$mContext);
            this.this$0.onInitAd(this.val$mContext, mShuffleAdResponse, this.val$parammyHandler);
        }

    }
}
