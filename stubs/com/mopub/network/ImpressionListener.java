/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served).
 */
package com.mopub.network;

public interface ImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
