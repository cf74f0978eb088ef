package com.dallatra.iosvideo.imovies.ads;

import com.dallatra.iosvideo.imovies.tool.ToastUtil;

 class AdTrafficControl$1$1 implements Runnable {
    final AdTrafficControl$1 this$1;

    AdTrafficControl$1$1(AdTrafficControl$1 callback) {
        this.this$1 = callback;
    }

    public void run() {
        ToastUtil.show("");
    }
}
