/*
 * Gson-mapped ad settings read from the ads_config JSON: a download switch, an interstitial switch
 * and an interstitial freeze value.
 */
package ads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsConfigModel implements Serializable {

	/**
	 * A key absent from the JSON leaves the Java default, false for the booleans and 0 for the
	 * freeze value.
	 */
	@SerializedName( "download" )
	public boolean download;

	@SerializedName( "inter_ad_enable" )
	public boolean interAdEnable;

	@SerializedName( "inter_ad_freeze" )
	public long interAdFreeze;

	public long getInterAdFreeze() {
		return interAdFreeze;
	}

	public boolean isDownload() {
		return download;
	}

	public boolean isInterAdEnable() {
		return interAdEnable;
	}

	@Override
	public String toString() {
		return "AdsConfigModel{" + "interAdEnable=" + interAdEnable + ", interAdFreeze=" + interAdFreeze + ", download=" + download + '}';
	}
}
