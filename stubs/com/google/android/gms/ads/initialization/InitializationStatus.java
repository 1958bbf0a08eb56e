/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served here): the status handed to
 * the initialization listener. No member is called.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
