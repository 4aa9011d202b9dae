/*
 * Gets the shared Toutiao ad manager for the app id and app name, prepares the interstitial's
 * ad-native instance and starts loading. If the holder returns no manager, the load is abandoned:
 * statusCode becomes 4 and mListener, if set, gets THIRD_PARTY_ERROR.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;
import com.valretix.common.utils.PackageUtil;
import com.valretix.platform.toutiao.ToutiaoManagerHolder;

class ToutiaoInterstitialInitTask implements Runnable {
    final ToutiaoInterstitial interstitial;
    final Activity activity;
    final String appId;

    ToutiaoInterstitialInitTask(ToutiaoInterstitial interstitial, Activity activity, String appId) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.appId = appId;
    }

    @Override
    public void run() {
        String appName = PackageUtil.getAppName(this.activity.getApplicationContext());
        this.interstitial.mTTAdManager = ToutiaoManagerHolder.getInstance(this.appId, appName, this.activity.getApplicationContext());
        if (this.interstitial.mTTAdManager != null) {
            // The permission request uses the interstitial's mContext and the ad native uses its
            // mActivity, not this task's activity, so both fields must already be set.
            ToutiaoManagerHolder.requestPermissionIfNecessary(this.interstitial.mContext, this.interstitial.mTTAdManager);
            this.interstitial.mTTAdNative = this.interstitial.mTTAdManager.createAdNative(this.interstitial.mActivity);
            // loadAd runs only after mTTAdNative has been assigned on the line above.
            this.interstitial.loadAd();
            return;
        }
        LogUtil.e("ValretixAds_ToutiaoInterstitial", "Toutiao: Ad platform is not available.");
        this.interstitial.statusCode = 4;
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdFailed(this.interstitial.mOurBlockId, ValretixAdsError.THIRD_PARTY_ERROR, "Ad platform is not available.");
        }
    }
}
