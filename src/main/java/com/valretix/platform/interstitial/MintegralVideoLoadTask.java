/*
 * Starts a Mintegral interstitial video load, sharing the process-wide mintegralStatus init guard
 * with MintegralInterstitialPreloadTask. The video handler is built once for the given unit id
 * with the interstitial's VideoAdListener, and later runs reuse it.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.valretix.ValretixAdsConfig;

class MintegralVideoLoadTask implements Runnable {
    final MintegralVideoInterstitial interstitial;
    final String appId;
    final String appKey;
    final Activity activity;
    final String unitId;

    MintegralVideoLoadTask(MintegralVideoInterstitial interstitial, String appId, String appKey, Activity activity, String unitId) {
        this.interstitial = interstitial;
        this.appId = appId;
        this.appKey = appKey;
        this.activity = activity;
        this.unitId = unitId;
    }

    @Override
    public void run() {
        // The Mintegral SDK is initialized only once per process
        if (!ValretixAdsConfig.mintegralStatus) {
            // The flag is set before init is called, so a failing init is not attempted again.
            ValretixAdsConfig.mintegralStatus = true;
            MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
            mIntegralSDK.init(mIntegralSDK.getMTGConfigurationMap(this.appId, this.appKey), this.activity.getApplication());
        }
        if (this.interstitial.mInterstitialVideoHandler == null) {
            this.interstitial.mInterstitialVideoHandler = new MTGInterstitialVideoHandler(this.activity, this.unitId);
            this.interstitial.mInterstitialVideoHandler.setRewardVideoListener(this.interstitial.new VideoAdListener());
        }
        // This task only sets isLoading and never clears it. While it stays true, repeated runs
        // issue no further load call.
        if (!this.interstitial.isLoading) {
            this.interstitial.isLoading = true;
            this.interstitial.mInterstitialVideoHandler.load();
        }
    }
}
