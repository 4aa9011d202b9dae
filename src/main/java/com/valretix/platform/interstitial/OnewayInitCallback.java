/*
 * Receives the outcome of Oneway SDK initialization for a video interstitial. On success it
 * initializes OWInterstitialAd with the interstitial's OnewayAdListener. On failure it sets
 * mStatus to 4 and, when mListener exists, reports THIRD_PARTY_ERROR with a fixed message; the
 * Throwable is not passed on.
 */
package com.valretix.platform.interstitial;

import com.valretix.ValretixAdsError;
import com.valretix.platform.core.InitCallback;

import mobi.oneway.sdk.OWInterstitialAd;

class OnewayInitCallback implements InitCallback {
    final OnewayVideoInterstitial interstitial;

    OnewayInitCallback(OnewayVideoInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void fail(Throwable e) {
        this.interstitial.mStatus = 4;
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdFailed(this.interstitial.mOurBlockId, ValretixAdsError.THIRD_PARTY_ERROR, "Init OneWay SDK failed.");
        }
    }

    @Override
    public void success() {
        OWInterstitialAd.init(this.interstitial.new OnewayAdListener());
    }
}
