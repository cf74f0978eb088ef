package com.valrerex.objects;

import android.graphics.Bitmap;

/**
 * A saved video of the home screen's strip: its file path and its thumbnail once loaded.
 */
public class MyVideo {
    private String uri;
    private Bitmap bitmap;

    public MyVideo(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isBitmap() {
        return bitmap != null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
