package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;
import android.os.Handler;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.bean.ShuffleAdResponse;
import com.fennezo.videoeditor.videomaker.VsCommunity.Api.VSCommunityRequest;

public class AdTrafficControl {
    private Handler myHandler;
    private static AdTrafficControl adTrafficControl = null;
    private ShuffleAdResponse mShuffleAdResponse = new ShuffleAdResponse();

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

    public int getPlacementIdVersion() {
        int version = 1;
        if (!VideoEditorApplication.isNormalVersion()) {
            if (VideoEditorApplication.isLabsVersion()) {
                version = 2;
            } else {
                if(VideoEditorApplication.isLiteVersion())
                    version=3;
            }
        }
        return version;
    }

    private VSCommunityRequest mCommunityRequest;

    public void getShuffleAdType(final Context context, Handler mHandler) {

    }

    public ShuffleAdResponse getmShuffleAdResponse() {
        return mShuffleAdResponse;
    }

    final void onInitAd(Context mContext, String adResponse, Handler mHandler) {

    }

}
