/*
 * Shows a loaded Uniplay interstitial in the given activity, or tells mListener with SHOW_ERROR
 * that it cannot.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.ReportHelper;

/**
 * 展示插屏广告的任务
 */

class UniplayShowTask implements Runnable {

    UniplayShowTask(UniplayInterstitial interstitial, Activity activity) {
        this.interstitial = interstitial;
        this.activity = activity;
    }

    final UniplayInterstitial interstitial;

    final Activity activity;

    @Override
    public void run() {
        // All three checks must pass: the SDK ad exists, the SDK reports it ready, and statusCode
        // is 2 as set by onInterstitialAdReady. A null ad short-circuits before
        // isInterstitialAdReady is called.
        if (interstitial.mInterstitialAd != null && interstitial.mInterstitialAd.isInterstitialAdReady()
                && interstitial.statusCode == 2) {
            ReportHelper.Builder builder = new ReportHelper.Builder()
                    .setEventType("14")
                    .setDspId("Uniplay")
                    .setDspVersion("6.0.2")
                    .setBlockId(interstitial.mOurBlockId);
            // Event 14 is reported before showInterstitialAd, on the attempt itself; the actual
            // display is reported later as 05 by onInterstitialAdShow.
            ReportHelper.getInstance().reportInterstitial(builder);
            interstitial.mInterstitialAd.showInterstitialAd(activity);
        } else {
            if (interstitial.mListener != null) {
                interstitial.mListener.onAdFailed(interstitial.mOurBlockId, ValretixAdsError.SHOW_ERROR,
                        "uniplay is not ready but call show()");
            }
        }
    }
}
