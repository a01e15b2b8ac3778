/*
 * Stand-in for the ad SDK's listener interface, with the callbacks that ReEngagementActivity
 * implements.
 */
package com.ixritia;

public interface AdListener {

    void onAdCached();

    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed();
}
