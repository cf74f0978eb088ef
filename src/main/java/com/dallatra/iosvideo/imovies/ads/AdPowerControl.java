/*
 * Builds the common request parameters for the community server and fetches power screen ad data
 * with them. getRequestParam fills a MySelfAdsRequestParam from the package name, channel
 * meta-data, app version, language and a new request id; AdTrafficControl reuses it for its own
 * request. getRequestData attaches a callback to the shared VSCommunityRequest and then sends. The
 * callback stores the response text in AdResponseCache, or an empty string on failure, and then
 * broadcasts com.ad.power.action in both cases.
 */
package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.dallatra.iosvideo.imovies.AdResponseCache;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.bean.MySelfAdsRequestParam;
import com.dallatra.iosvideo.imovies.bean.PowerAdResponse;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.dallatra.iosvideo.imovies.util.ConfigReader;
import com.dallatra.iosvideo.imovies.util.DeviceInfo;
import com.dallatra.iosvideo.imovies.util.RequestIdGenerator;
import com.fennezo.videoeditor.videomaker.VsCommunity.Api.VSApiInterFace;
import com.fennezo.videoeditor.videomaker.VsCommunity.Api.VSCommunityRequest;

public class AdPowerControl {
    private static AdPowerControl mAdPowerControl = null;
    private  static  final  String TAG="AdPowerControl";
    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static AdPowerControl getInstace() {
        if (mAdPowerControl == null) {
            mAdPowerControl = new AdPowerControl();
        }
        return mAdPowerControl;
    }

    /** The fields the community server reads, for the given action. */
    static MySelfAdsRequestParam getRequestParam(Context mContext, String actionId)
    {
        MySelfAdsRequestParam mMySelfAdsRequestParam=new MySelfAdsRequestParam();
        mMySelfAdsRequestParam.setActionId(actionId);
        mMySelfAdsRequestParam.setPkgName(DeviceInfo.getPackageName(mContext));
        // GOOGLEPLAY is passed as the default value for the UMENG_CHANNEL meta-data lookup.
        mMySelfAdsRequestParam.setUmengChannel(ConfigReader.getMetaDataValue(mContext,"UMENG_CHANNEL","GOOGLEPLAY"));
        mMySelfAdsRequestParam.setOsType("1");
        mMySelfAdsRequestParam.setAppVerName(DeviceInfo.getVersionName(VideoEditorApplication.appContext));
        mMySelfAdsRequestParam.setAppVerCode(DeviceInfo.getVersionCode(VideoEditorApplication.appContext));
        mMySelfAdsRequestParam.setLang(VideoEditorApplication.language);
        // Each call asks RequestIdGenerator for a new id, so every parameter object gets its own.
        mMySelfAdsRequestParam.setRequesId(RequestIdGenerator.newRequestId());
        return mMySelfAdsRequestParam;
    }

    public  void getRequestData(final Context mContext)
    {
        MySelfAdsRequestParam mMySelfAdsRequestParam=getRequestParam(mContext,"/content/locker/video.htm");
        VSCommunityRequest mVSCommunityRequest=VSCommunityRequest.getInstance();
        // putParam has to come before sendRequest, because the parameters and the callback are
        // attached to the shared request object that sendRequest then sends under the same action
        // path.
        mVSCommunityRequest.putParam(mMySelfAdsRequestParam, mContext, new VSApiInterFace() {
            @Override
            public void VideoShowActionApiCallBake(String actionId, int resultCode, String resultData) {
                LogUtil.info(TAG,resultCode+"====="+resultData);
                // A result code of 1 means success. Gson parses the text before it is cached, so
                // malformed JSON throws before anything is stored or broadcast. The raw text is
                // what gets cached, not the parsed object.
                if (resultCode==1)
                {
                    LogUtil.debug(TAG,resultData);
                    Gson gson=new Gson();
                    PowerAdResponse mPowerAdResponse=gson.fromJson(resultData.toString(),PowerAdResponse.class);
                    AdResponseCache.setPowerAdResponse(mContext,resultData);
                }else
                {
                    // On any other code the cache is overwritten with an empty string, so readers
                    // do not pick up an older power response.
                    AdResponseCache.setPowerAdResponse(mContext,"");
                }
                // The broadcast is sent after the cache write in both branches, so a receiver that
                // reads AdResponseCache sees the value just stored.
                Intent in=new Intent("com.ad.power.action");
                mContext.sendBroadcast(in);
            }
        });
        mVSCommunityRequest.sendRequest("/content/locker/video.htm");

    }
}
