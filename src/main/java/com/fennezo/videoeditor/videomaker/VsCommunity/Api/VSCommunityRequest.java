package com.fennezo.videoeditor.videomaker.VsCommunity.Api;

import android.content.Context;

import com.fennezo.videoeditor.videomaker.VsCommunity.entity.VsCommunityRequestParam;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

/**
 * Sends a request to the community server: putParam gives its data and whom to tell,
 * sendRequest posts the data as JSON and hands the answer's retCode and body to the callback
 * (code 0 when the answer is no JSON, as when the server cannot be reached).
 */
public class VSCommunityRequest {

    private static VSCommunityRequest mVSCommunityRequest;

    private Object mParam;
    private VSApiInterFace mApiInterFace;

    public static VSCommunityRequest getInstance() {
        if (mVSCommunityRequest == null) {
            mVSCommunityRequest = new VSCommunityRequest();
        }
        return mVSCommunityRequest;
    }

    public void putParam(Object param, Context context, VSApiInterFace apiInterFace) {
        mParam = param;
        mApiInterFace = apiInterFace;
    }

    public void sendRequest(final String actionId) {
        final VSApiInterFace apiInterFace = mApiInterFace;
        VsCommunityRequestParam requestParam = new VsCommunityRequestParam(actionId,
                VsCommunityRequestParam.HTTP_POST, new Gson().toJson(mParam));
        new VSAsyncRequestEntity(new VSAsyncRequestEntity.ResponseListener() {
            @Override
            public void ResponseCallBack(String response) {
                apiInterFace.VideoShowActionApiCallBake(actionId, getRetCode(response), response);
            }
        }).execute(requestParam);
    }

    private static int getRetCode(String response) {
        try {
            return JsonParser.parseString(response).getAsJsonObject().get("retCode").getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
