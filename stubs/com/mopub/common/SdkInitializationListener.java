/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served).
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
