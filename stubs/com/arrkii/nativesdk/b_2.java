/*
 * Stand-in for the AppSnt (com.arrkii.nativesdk) native ad SDK, which is not part of this copy.
 * There is no ad network here: a load reports onLoadFailed to its listener and no ad is made.
 */
package com.arrkii.nativesdk;

/**
 * One campaign (native ad).
 */
public class b_2 {
}
