package com.dallatra.iosvideo.imovies.ads;

/**
 * One entry of an ad channel list: the channel name, its placement id, and 1 when it is an
 * incentive (rewarded) ad. The ad server's answers are read into it with gson.
 */
public class AdItem {
    private String name;
    private String ad_id;
    private int is_incentive;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public int getIs_incentive() {
        return is_incentive;
    }
}
