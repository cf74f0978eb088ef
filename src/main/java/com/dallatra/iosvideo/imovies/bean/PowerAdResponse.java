package com.dallatra.iosvideo.imovies.bean;

import java.util.List;

/**
 * The community server's answer to the lock-screen video request (/content/locker/video.htm).
 */
public class PowerAdResponse {

    private int retCode;
    private List<Object> videoList;
}
