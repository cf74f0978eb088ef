/*
 * Stand-in for the BatMobi (com.mnt) native ad SDK, which is not part of this copy. There is no ad
 * network here: a load reports an error to its listener and no ad is ever made.
 */
package com.mnt;

import android.content.Context;

/**
 * What one load asks for: the placement and who is told the result.
 */
public class MntBuild {
    final String placementId;
    final IAdListener listener;

    private MntBuild(Builder builder) {
        placementId = builder.placementId;
        listener = builder.listener;
    }

    public static class Builder {
        private final String placementId;
        private final IAdListener listener;

        /**
         * The context is what the SDK would load with; nothing is loaded here.
         */
        public Builder(Context context, String placementId, IAdListener listener) {
            this.placementId = placementId;
            this.listener = listener;
        }

        public MntBuild build() {
            return new MntBuild(this);
        }
    }
}
