/*
 * Exposes the resource id of the XML file that holds the Remote Config default values.
 */
package ads;

public final class RemoteConfigDefaults {

	public static final int remote_config_defaults = R.xml.remote_config_defaults;
}
