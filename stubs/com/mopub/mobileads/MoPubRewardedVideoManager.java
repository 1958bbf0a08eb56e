/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): only the request
 * parameters the app passes.
 */
package com.mopub.mobileads;

public class MoPubRewardedVideoManager {
    public static final class RequestParameters {
        public final String keywords;

        public RequestParameters(String keywords) {
            this.keywords = keywords;
        }
    }
}
