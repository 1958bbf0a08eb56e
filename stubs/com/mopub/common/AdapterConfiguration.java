/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served). No member is called.
 */
package com.mopub.common;

public interface AdapterConfiguration {
}
