package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

class AdTrafficControl$2 implements Runnable {
    final AdTrafficControl this$0;
    final Context val$context;

    AdTrafficControl$2(AdTrafficControl control, Context context) {
        this.this$0 = control;
        this.val$context = context;
    }

    public void run() {
    }
}
