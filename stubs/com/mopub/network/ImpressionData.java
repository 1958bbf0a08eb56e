/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): the impression
 * data an ImpressionListener reads. This stand-in shows no ads, so it never reports one.
 */
package com.mopub.network;

public class ImpressionData {
    private String adUnitName;
    private String adGroupName;
    private Double publisherRevenue;
    private String adUnitFormat;
    private String networkPlacementId;

    public String getAdUnitName() {
        return adUnitName;
    }

    public String getAdGroupName() {
        return adGroupName;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    public String getAdUnitFormat() {
        return adUnitFormat;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }
}
