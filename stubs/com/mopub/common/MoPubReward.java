/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): the reward of a
 * completed rewarded video.
 */
package com.mopub.common;

public final class MoPubReward {
    private final String label;
    private final int amount;

    private MoPubReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public static MoPubReward success(String label, int amount) {
        return new MoPubReward(label, amount);
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }
}
