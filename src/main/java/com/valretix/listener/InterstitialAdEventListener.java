package com.valretix.listener;

import com.valretix.ValretixAdsError;

/**
 * Outcomes of an interstitial ad, each for the caller's block id.
 */
public interface InterstitialAdEventListener {
    void onCacheReady(String blockId);

    void onAdShow(String blockId, String platformName);

    void onAdClick(String blockId);

    void onAdClose(String blockId);

    void onAdFailed(String blockId, ValretixAdsError error, String message);
}
