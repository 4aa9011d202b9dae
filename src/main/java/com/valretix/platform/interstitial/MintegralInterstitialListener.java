/*
 * Maps Mintegral interstitial callbacks onto the owning interstitial's state and its mListener.
 * Load success sets statusCode 2, which MintegralInterstitialShowTask requires before showing.
 * Show success sets 3 and either failure sets 4. Load success, show success, click and close also
 * report an event. Each listener call passes mOurBlockId and is skipped when mListener is null,
 * while the status and reports still update.
 */
package com.valretix.platform.interstitial;

import com.mintegral.msdk.out.InterstitialListener;
import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;

class MintegralInterstitialListener implements InterstitialListener {
    final MintegralInterstitial interstitial;

    MintegralInterstitialListener(MintegralInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onInterstitialLoadSuccess() {
        LogUtil.i(MintegralInterstitial.TAG, "onInterstitialLoadSuccess");
        // Set before mListener is notified, so a show requested from onCacheReady already sees
        // status 2.
        this.interstitial.statusCode = 2;
        this.interstitial.reportEvent("04");
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onCacheReady(this.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onInterstitialLoadFail(String message) {
        LogUtil.i(MintegralInterstitial.TAG, "onInterstitialLoadFail: " + message);
        // Load and show failures share INTERNAL_ERROR and pass the SDK message unchanged; no event
        // is reported for either.
        this.interstitial.statusCode = 4;
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdFailed(this.interstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, message);
        }
    }

    @Override
    public void onInterstitialShowSuccess() {
        LogUtil.i(MintegralInterstitial.TAG, "onInterstitialShowSuccess");
        this.interstitial.statusCode = 3;
        this.interstitial.reportEvent("05");
        if (this.interstitial.mListener != null) {
            // The platform name passed to onAdShow is always the fixed string "Mobvista".
            this.interstitial.mListener.onAdShow(this.interstitial.mOurBlockId, "Mobvista");
        }
    }

    @Override
    public void onInterstitialShowFail(String message) {
        LogUtil.i(MintegralInterstitial.TAG, "onInterstitialShowFail: " + message);
        this.interstitial.statusCode = 4;
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdFailed(this.interstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, message);
        }
    }

    @Override
    public void onInterstitialAdClick() {
        LogUtil.i(MintegralInterstitial.TAG, "onInterstitialAdClick");
        this.interstitial.reportEvent("06");
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdClick(this.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onInterstitialClosed() {
        LogUtil.i(MintegralInterstitial.TAG, "onInterstitialClosed");
        // Closing leaves statusCode at 3, so the show task refuses to show again until another
        // load success sets 2.
        this.interstitial.reportEvent("07");
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdClose(this.interstitial.mOurBlockId);
        }
    }
}
