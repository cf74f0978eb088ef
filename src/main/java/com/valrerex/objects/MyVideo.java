package com.valrerex.objects;

/**
 * A saved video of the home screen's strip: its file path and whether its thumbnail is shown.
 */
public class MyVideo {
    private String uri;
    private boolean bitmap;

    public MyVideo(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isBitmap() {
        return bitmap;
    }

    public void setBitmap(boolean bitmap) {
        this.bitmap = bitmap;
    }
}
