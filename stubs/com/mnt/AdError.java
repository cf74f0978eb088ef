/*
 * Stand-in for the BatMobi (com.mnt) native ad SDK, which is not part of this copy. There is no ad
 * network here: a load reports an error to its listener and no ad is ever made.
 */
package com.mnt;

public class AdError {
    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
