package com.fennezo.videoeditor.videomaker.VsCommunity.entity;

/**
 * One request to the community server: its action, how it is sent and its data as JSON.
 */
public class VsCommunityRequestParam {

    public static final int HTTP_POST = 0;

    private String actionID;
    private int httpMothod;
    private String data;

    public VsCommunityRequestParam(String actionID, int httpMothod, String data) {
        this.actionID = actionID;
        this.httpMothod = httpMothod;
        this.data = data;
    }

    public String getActionID() {
        return actionID;
    }

    public int getHttpMothod() {
        return httpMothod;
    }

    public String getDataToString() {
        return data;
    }
}
