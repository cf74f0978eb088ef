/*
 * Stand-in for the AppSnt (com.arrkii.nativesdk) native ad SDK, which is not part of this copy.
 * There is no ad network here: a load reports onLoadFailed to its listener and no ad is made.
 */
package com.arrkii.nativesdk;

import java.util.List;

/**
 * The listener of one load.
 */
public interface a_2 {
    void onLoadFailed(String error);

    /**
     * A batch of campaigns is loaded.
     */
    void onLoadFinish(List<b_2> campaigns);

    /**
     * The campaign is loaded and ready to show.
     */
    void onPreLoadFinish(b_2 campaign);
}
