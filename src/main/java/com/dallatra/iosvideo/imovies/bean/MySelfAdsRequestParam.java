/*
 * The class has setters only and no getters, so its fields can be read only by reflection. A
 * reflective JSON writer keys on the field names, so renaming a field changes what the server
 * receives.
 */
package com.dallatra.iosvideo.imovies.bean;

/**
 * What the app tells the community server when it asks for its own ads; sent as JSON.
 */
public class MySelfAdsRequestParam {

    private String actionId;
    private String pkgName;
    private String umengChannel;
    private String osType;
    private String appVerName;
    /**
     * Being an int, it goes out as 0 when never set, while unset string fields stay null.
     */
    private int appVerCode;
    private String lang;
    private String requestId;

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setUmengChannel(String umengChannel) {
        this.umengChannel = umengChannel;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public void setAppVerCode(int appVerCode) {
        this.appVerCode = appVerCode;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Despite the setter's spelling, it writes requestId.
     */
    public void setRequesId(String requestId) {
        this.requestId = requestId;
    }
}
