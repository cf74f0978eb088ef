/*
 * A mutable value holder for one promoted app, filled from one JSON element in
 * DialogMoreAppsAndNativeAds.loadMoreAppAndNative.
 */
package com.velrenix.puchase.iapimovie;

public class MoreApp {
    private String pkm;
    private String linkIcon;
    private String des;
    private String linkBanner;
    private String name;

    /**
     * Arguments arrive in this order: package_name, icon, info, url, name. This differs from the
     * order the JSON keys are read, so callers must match this signature.
     */
    public MoreApp(String pkm, String linkIcon, String des, String linkBanner, String name) {
        this.pkm = pkm;
        this.linkIcon = linkIcon;
        this.des = des;
        this.linkBanner = linkBanner;
        this.name = name;
    }

    public String getPkm() {
        return pkm;
    }

    public void setPkm(String pkm) {
        this.pkm = pkm;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLinkBanner() {
        return linkBanner;
    }

    public void setLinkBanner(String linkBanner) {
        this.linkBanner = linkBanner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
