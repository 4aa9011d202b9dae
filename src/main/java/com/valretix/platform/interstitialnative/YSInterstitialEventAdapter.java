/*
 * Keeps the Valretix_YSInterstitial's state in step with the events its shown ad reports. Each
 * event is forwarded only when mInterstitialAdEventListener is non-null, so with no outer listener
 * the event is dropped after the state change. A show sets status 3 and clears both ready flags,
 * and a failure sets status 4. Click and close leave the status as it is, and cache-ready is
 * ignored.
 */
package com.valretix.platform.interstitialnative;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Forwards interstitial events to the Valretix_YSInterstitial's own listener, first reporting click,
 * exposure and close to mAdxAdNativeSDK when it is set.
 */
class YSInterstitialEventAdapter implements InterstitialAdEventListener {
    final Valretix_YSInterstitial interstitial;

    YSInterstitialEventAdapter(Valretix_YSInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClick(String blockId) {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onAdClick");
        Activity activity = InterstitialNativeManager.getInstance().getActivity();
        // The click goes to mAdxAdNativeSDK only when InterstitialNativeManager holds a live
        // activity. A missing or finishing activity skips that report, but the outer listener
        // still hears the click.
        if (interstitial.mAdxAdNativeSDK != null && activity != null && !activity.isFinishing()) {
            interstitial.mAdxAdNativeSDK.onAdClick(activity, interstitial.mNativeAdBeanPro);
        }
        if (interstitial.mInterstitialAdEventListener != null) {
            interstitial.mInterstitialAdEventListener.onAdClick(blockId);
        }
    }

    @Override
    public void onAdShow(String blockId, String platformName) {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onAdShow");
        // Unlike the click report, the exposure report needs no activity.
        if (interstitial.mAdxAdNativeSDK != null) {
            interstitial.mAdxAdNativeSDK.onAdExposure(interstitial.mNativeAdBeanPro);
        }
        // A show moves the status to 3 and clears the adReady and htmlReady flags before the outer
        // listener hears of it.
        interstitial.mStatusCode = 3;
        interstitial.adReady = false;
        interstitial.htmlReady = false;
        if (interstitial.mInterstitialAdEventListener != null) {
            interstitial.mInterstitialAdEventListener.onAdShow(blockId, platformName);
        }
    }

    @Override
    public void onAdClose(String blockId) {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onAdClose");
        // The close is reported to mAdxAdNativeSDK before the outer listener is told, in the same
        // order as the other events.
        if (interstitial.mAdxAdNativeSDK != null) {
            interstitial.mAdxAdNativeSDK.onAdClose(interstitial.mNativeAdBeanPro);
        }
        if (interstitial.mInterstitialAdEventListener != null) {
            interstitial.mInterstitialAdEventListener.onAdClose(blockId);
        }
    }

    @Override
    public void onAdFailed(String blockId, ValretixAdsError error, String message) {
        // A failure is not reported to mAdxAdNativeSDK.
        interstitial.mStatusCode = 4;
        if (interstitial.mInterstitialAdEventListener != null) {
            interstitial.mInterstitialAdEventListener.onAdFailed(blockId, error, message);
        }
    }

    @Override
    public void onCacheReady(String blockId) {

    }
}
