/*
 * Stand-in for MoPub's AdMob mediation adapter (an ad service: not used here): only its class
 * name is used, as the key of a mediated network configuration.
 */
package com.mopub.mobileads;

import com.mopub.common.AdapterConfiguration;

public class GooglePlayServicesAdapterConfiguration implements AdapterConfiguration {
}
