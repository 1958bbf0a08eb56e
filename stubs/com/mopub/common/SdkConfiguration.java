/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): holds what the app
 * configures. Called members only.
 */
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {
    private final String adUnitId;
    /**
     * Stored but never read, since MoPub.initializeSdk here ignores the configuration; the real
     * SDK applies the log level and passes these settings to the mediation adapters when it
     * initializes.
     */
    private final Map<String, Map<String, String>> mediatedNetworkConfigurations;
    private final MoPubLog.LogLevel logLevel;

    private SdkConfiguration(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.mediatedNetworkConfigurations = builder.mediatedNetworkConfigurations;
        this.logLevel = builder.logLevel;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class Builder {
        private final String adUnitId;
        private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();
        private MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.INFO;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass,
                                                        Map<String, String> configuration) {
            mediatedNetworkConfigurations.put(adapterConfigurationClass, configuration);
            return this;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
