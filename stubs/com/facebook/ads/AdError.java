/*
 * Stand-in for the Facebook Audience Network SDK, which is not part of this copy. There is no ad
 * network here: a native ad load reports an error to its listener and no ad is ever loaded.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
