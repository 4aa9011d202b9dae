/*
 * Stand-in for the Uniplay ad SDK, written for this project from its callers: not the real SDK.
 * The interstitial listener, under the name its callers use.
 */
package com.uniplay.adsdk;

public interface aj {
    void onInterstitialAdClick();

    void onInterstitialAdClose();

    void onInterstitialAdFailed(String message);

    void onInterstitialAdReady();

    void onInterstitialAdShow();
}
