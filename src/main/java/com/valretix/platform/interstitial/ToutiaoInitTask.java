/*
 * Sets up the Toutiao SDK for a ToutiaoVideoInterstitial and then starts a load. run obtains the
 * manager from ToutiaoManagerHolder using the app id, the app name and the application context. It
 * then requests permissions if needed, creates the ad-native object from the activity and calls
 * loadAd. When no manager is returned, it sets mStatus to 4 and reports THIRD_PARTY_ERROR instead.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;
import com.valretix.common.utils.PackageUtil;
import com.valretix.platform.toutiao.ToutiaoManagerHolder;

/**
 * 初始化任务
 */

class ToutiaoInitTask implements Runnable {

    ToutiaoInitTask(ToutiaoVideoInterstitial interstitial, Activity activity, String appId, String thirdBlockId) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.appId = appId;
        this.thirdBlockId = thirdBlockId;
    }

    final ToutiaoVideoInterstitial interstitial;

    final Activity activity;

    final String appId;

    final String thirdBlockId;

    @Override
    public void run() {
        String appName = PackageUtil.getAppName(activity.getApplicationContext());
        interstitial.mTTAdManager = ToutiaoManagerHolder.getInstance(appId, appName, activity.getApplicationContext());
        if (interstitial.mTTAdManager != null) {
            ToutiaoManagerHolder.requestPermissionIfNecessary(activity, interstitial.mTTAdManager);
            // mTTAdManager and mTTAdNative are both assigned before loadAd is called with the same
            // activity and the third-party block id.
            interstitial.mTTAdNative = interstitial.mTTAdManager.createAdNative(activity);
            interstitial.loadAd(activity, thirdBlockId);
        } else {
            LogUtil.e(ToutiaoVideoInterstitial.TAG, "Toutiao: Ad platform is not available.");
            interstitial.mStatus = 4;
            if (interstitial.mListener != null) {
                interstitial.mListener.onAdFailed(interstitial.mOurBlockId, ValretixAdsError.THIRD_PARTY_ERROR,
                        "Ad platform is not available.");
            }
        }
    }
}
