package com.dallatra.iosvideo.imovies.ads;

/**
 * Loads the Baidu native ad of the studio's video list.
 */
public class BaiduAdMyVideo extends NativeAdLoader {
    public static final String DEFAULT_ID = "YOUR_BAIDU_MY_VIDEO_ID";
    private static BaiduAdMyVideo mBaiduAdMyVideo;

    private BaiduAdMyVideo() {
        super(DEFAULT_ID);
    }

    public static BaiduAdMyVideo getInstance() {
        if (mBaiduAdMyVideo == null) {
            mBaiduAdMyVideo = new BaiduAdMyVideo();
        }
        return mBaiduAdMyVideo;
    }
}
