/*
 * Declares a callback for ad-network initialization that also receives the initialized adapter
 * configurations, keyed by string.
 */
package ads.adapter;

import com.mopub.common.AdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;

import java.util.Map;

public interface AdapterConfigurationListener extends OnNetworkInitializationFinishedListener {

    void onAdapterConfigurationsInitialized(Map<String, AdapterConfiguration> initializedConfigurations);
}
