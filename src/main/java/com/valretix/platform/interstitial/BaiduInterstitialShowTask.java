/*
 * Shows a loaded Baidu interstitial in the given activity. If the ad is not ready, it reports a
 * show error through callbackFailed. It depends on BaiduInterstitialLoadTask having created
 * mInterstitialAd. Readiness is asked of the SDK on each run rather than read from a stored
 * status.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;

class BaiduInterstitialShowTask implements Runnable {
    final BaiduInterstitial interstitial;
    final Activity activity;

    BaiduInterstitialShowTask(BaiduInterstitial interstitial, Activity activity) {
        this.interstitial = interstitial;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.interstitial.mInterstitialAd.isAdReady()) {
            this.interstitial.mInterstitialAd.showAd(this.activity);
            return;
        }
        LogUtil.w(BaiduInterstitial.TAG, "No ready but call show()");
        this.interstitial.callbackFailed(this.interstitial.mEventListener, this.interstitial.mOurBlockId, ValretixAdsError.SHOW_ERROR, "No ready but call show()");
    }
}
