/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served here): the reward handed to
 * onRewarded. No member is called.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
