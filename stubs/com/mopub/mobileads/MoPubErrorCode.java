/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): the errors this
 * stand-in reports.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL("No ads found."),
    VIDEO_NOT_AVAILABLE("No video loaded for ad unit.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
