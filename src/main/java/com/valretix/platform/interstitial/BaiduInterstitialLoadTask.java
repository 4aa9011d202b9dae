/*
 * Starts a Baidu interstitial load. It initializes the SDK controller with the app id, creates an
 * InterstitialAd for the third-party block id, attaches the interstitial's BaiduAdListener and
 * requests an ad. The new ad is stored in mInterstitialAd, which BaiduInterstitialShowTask reads
 * without a null check, so this task must run first.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.baidu.mobads.InterstitialAd;
import com.valretix.platform.thirdparty.BaiDuSDKController;

class BaiduInterstitialLoadTask implements Runnable {
    final BaiduInterstitial interstitial;
    final Activity activity;
    final String appId;

    BaiduInterstitialLoadTask(BaiduInterstitial interstitial, Activity activity, String appId) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.appId = appId;
    }

    @Override
    public void run() {
        BaiDuSDKController.getInstance().init(this.activity, this.appId);
        this.interstitial.mInterstitialAd = new InterstitialAd(this.activity, this.interstitial.thirdPartyBlockId);
        this.interstitial.mInterstitialAd.setListener(this.interstitial.new BaiduAdListener());
        this.interstitial.mInterstitialAd.loadAd();
    }
}
