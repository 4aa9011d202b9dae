/*
 * Prepares and starts a Mintegral interstitial preload. The process-wide mintegralStatus flag in
 * ValretixAdsConfig guards SDK init. The ad handler is created by initAd only when it is missing,
 * so repeated runs reuse both the SDK and the handler.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.valretix.ValretixAdsConfig;

class MintegralInterstitialPreloadTask implements Runnable {
    final MintegralInterstitial interstitial;
    final String appId;
    final String appKey;
    final Activity activity;

    MintegralInterstitialPreloadTask(MintegralInterstitial interstitial, String appId, String appKey, Activity activity) {
        this.interstitial = interstitial;
        this.appId = appId;
        this.appKey = appKey;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The Mintegral SDK is initialized only once per process
        if (!ValretixAdsConfig.mintegralStatus) {
            // The flag is set before init is called, so if init throws, later runs still skip it.
            ValretixAdsConfig.mintegralStatus = true;
            MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
            mIntegralSDK.init(mIntegralSDK.getMTGConfigurationMap(this.appId, this.appKey), this.activity.getApplication());
        }
        // initAd must leave mInterstitialHandler non-null, because preload() follows without a
        // check.
        if (this.interstitial.mInterstitialHandler == null) {
            this.interstitial.initAd(this.activity);
        }
        this.interstitial.mInterstitialHandler.preload();
    }
}
