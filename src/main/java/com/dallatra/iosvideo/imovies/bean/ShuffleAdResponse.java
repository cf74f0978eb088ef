package com.dallatra.iosvideo.imovies.bean;

/**
 * The community server's answer to the shuffle ad request.
 */
public class ShuffleAdResponse {

    private int retCode;
}
