/*
 * The fields have no setters and are filled by reflection, so each field name must match its key
 * in the server's JSON. Each list holds one ad place's channels in the order the server sent them.
 */
package com.dallatra.iosvideo.imovies.bean;

import com.dallatra.iosvideo.imovies.ads.AdItem;

import java.util.List;

/**
 * The community server's answer to the shuffle ad request: the channel list of each ad place.
 */
public class ShuffleAdResponse {

    private int retCode;
    /**
     * A list stays null when its key is missing from the answer, so callers must check for null
     * before iterating.
     */
    private List<AdItem> homeWallAds;
    private List<AdItem> exitAds;
    private List<AdItem> exportAds;
    private List<AdItem> shareAds;
    private List<AdItem> stickerAds;
    private List<AdItem> incentiveAds;
    private List<AdItem> materialStoreAds;
    private List<AdItem> materialStoreIncentiveAds;
    private List<AdItem> materialStoreListAds;
    private List<AdItem> myStudioAds;
    private List<AdItem> powerWallAds;
    private List<AdItem> lockAds;
    private List<AdItem> lockIncentiveAds;

    /**
     * Each getter returns the stored list itself, so a caller that changes it changes this
     * response too.
     */
    public List<AdItem> getHomeWallAds() {
        return homeWallAds;
    }

    public List<AdItem> getExitAds() {
        return exitAds;
    }

    public List<AdItem> getExportAds() {
        return exportAds;
    }

    public List<AdItem> getShareAds() {
        return shareAds;
    }

    public List<AdItem> getStickerAds() {
        return stickerAds;
    }

    public List<AdItem> getIncentiveAds() {
        return incentiveAds;
    }

    public List<AdItem> getMaterialStoreAds() {
        return materialStoreAds;
    }

    public List<AdItem> getMaterialStoreIncentiveAds() {
        return materialStoreIncentiveAds;
    }

    public List<AdItem> getMaterialStoreListAds() {
        return materialStoreListAds;
    }

    public List<AdItem> getMyStudioAds() {
        return myStudioAds;
    }

    /**
     * The order of these channel entries is the order in which a caller meets them.
     */
    public List<AdItem> getPowerWallAds() {
        return powerWallAds;
    }

    public List<AdItem> getLockAds() {
        return lockAds;
    }

    public List<AdItem> getLockIncentiveAds() {
        return lockIncentiveAds;
    }
}
