/*
 * Keeps ValretixInterstitial's mStatusCode in step with ADX events while passing them on. Cache
 * ready sets 2, failure sets 4 and close sets 3; show and click leave it unchanged. Each forwarded
 * call is skipped when mInterstitialAdEventListener is null, but the status still changes.
 */
package com.valretix.platform.interstitial;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Relays Valretix ADX interstitial events to mInterstitialAdEventListener. The incoming block id is
 * replaced by this interstitial's mOurBlockId.
 */
class ValretixInterstitialListener implements InterstitialAdEventListener {
    final ValretixInterstitial interstitial;

    ValretixInterstitialListener(ValretixInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onCacheReady(String blockId) {
        // The incoming blockId is only logged, and every handler here does the same.
        LogUtil.d("ValretixAds_ValretixInterstitial", "onCacheReady" + blockId);
        this.interstitial.mStatusCode = 2;
        if (this.interstitial.mInterstitialAdEventListener != null) {
            this.interstitial.mInterstitialAdEventListener.onCacheReady(this.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onAdFailed(String blockId, ValretixAdsError error, String message) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onAdFailed: " + blockId + ", reason= " + message);
        this.interstitial.mStatusCode = 4;
        if (this.interstitial.mInterstitialAdEventListener != null) {
            // Whatever error the ADX reported is replaced by INTERNAL_ERROR; only the message is
            // passed on.
            this.interstitial.mInterstitialAdEventListener.onAdFailed(this.interstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, message);
        }
    }

    @Override
    public void onAdClick(String blockId) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onAdClick：" + blockId);
        if (this.interstitial.mInterstitialAdEventListener != null) {
            this.interstitial.mInterstitialAdEventListener.onAdClick(this.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onAdShow(String blockId, String platformName) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onAdShow：" + blockId);
        if (this.interstitial.mInterstitialAdEventListener != null) {
            // The incoming platformName is ignored and the fixed name "Valretix" is sent instead.
            this.interstitial.mInterstitialAdEventListener.onAdShow(this.interstitial.mOurBlockId, "Valretix");
        }
    }

    @Override
    public void onAdClose(String blockId) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onAdClose：" + blockId);
        // The status becomes 3 on close, not on show, so an ad that shows but never closes keeps
        // status 2.
        this.interstitial.mStatusCode = 3;
        if (this.interstitial.mInterstitialAdEventListener != null) {
            this.interstitial.mInterstitialAdEventListener.onAdClose(this.interstitial.mOurBlockId);
        }
    }
}
