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

    ValretixInterstitialListener(ValretixInterstitial valretixInterstitial) {
        this.interstitial = valretixInterstitial;
    }

    @Override // com.valretix.listener.InterstitialAdEventListener
    public void onCacheReady(String str) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onCacheReady" + str);
        this.interstitial.mStatusCode = 2;
        if (this.interstitial.mInterstitialAdEventListener != null) {
            this.interstitial.mInterstitialAdEventListener.onCacheReady(this.interstitial.mOurBlockId);
        }
    }

    @Override // com.valretix.listener.InterstitialAdEventListener
    public void onAdFailed(String str, ValretixAdsError valretixAdsError, String str2) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onAdFailed: " + str + ", reason= " + str2);
        // The incoming error type is replaced by INTERNAL_ERROR, and only the reason text is
        // passed on.
        this.interstitial.mStatusCode = 4;
        if (this.interstitial.mInterstitialAdEventListener != null) {
            this.interstitial.mInterstitialAdEventListener.onAdFailed(this.interstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, str2);
        }
    }

    @Override // com.valretix.listener.InterstitialAdEventListener
    public void onAdClick(String str) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onAdClick：" + str);
        if (this.interstitial.mInterstitialAdEventListener != null) {
            this.interstitial.mInterstitialAdEventListener.onAdClick(this.interstitial.mOurBlockId);
        }
    }

    @Override // com.valretix.listener.InterstitialAdEventListener
    public void onAdShow(String str, String str2) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onAdShow：" + str);
        if (this.interstitial.mInterstitialAdEventListener != null) {
            this.interstitial.mInterstitialAdEventListener.onAdShow(this.interstitial.mOurBlockId, "Valretix");
        }
    }

    @Override // com.valretix.listener.InterstitialAdEventListener
    public void onAdClose(String str) {
        LogUtil.d("ValretixAds_ValretixInterstitial", "onAdClose：" + str);
        // mStatusCode moves to 3 only on close. Show and click leave it unchanged.
        this.interstitial.mStatusCode = 3;
        if (this.interstitial.mInterstitialAdEventListener != null) {
            this.interstitial.mInterstitialAdEventListener.onAdClose(this.interstitial.mOurBlockId);
        }
    }
}
