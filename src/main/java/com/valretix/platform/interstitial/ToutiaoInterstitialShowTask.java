/*
 * Shows a loaded Toutiao interstitial in the given activity. Readiness is judged only by whether
 * mTTInteractionAd is non-null; statusCode is not read. Each failure path sets statusCode 4 and
 * reports SHOW_ERROR for the block id given to this task, not for mOurBlockId.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;

class ToutiaoInterstitialShowTask implements Runnable {
    final ToutiaoInterstitial interstitial;
    final Activity activity;
    final String blockId;

    ToutiaoInterstitialShowTask(ToutiaoInterstitial interstitial, Activity activity, String blockId) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.blockId = blockId;
    }

    @Override
    public void run() {
        if (this.interstitial.mTTInteractionAd != null) {
            // The show event is reported before the attempt, so it is sent even when
            // showInteractionAd throws.
            this.interstitial.reportEvent("14");
            try {
                this.interstitial.mTTInteractionAd.showInteractionAd(this.activity);
                return;
            } catch (Exception e) {
                LogUtil.e("ValretixAds_ToutiaoInterstitial", "Unknown error : " + e.toString());
                this.interstitial.statusCode = 4;
                if (this.interstitial.mListener != null) {
                    this.interstitial.mListener.onAdFailed(this.blockId, ValretixAdsError.SHOW_ERROR, "Unknown error : " + e.toString());
                }
                return;
            }
        }
        LogUtil.e("ValretixAds_ToutiaoInterstitial", "Unknown error : TTInteractionAd is null or status code != STATUS_CODE_READY");
        this.interstitial.statusCode = 4;
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdFailed(this.blockId, ValretixAdsError.SHOW_ERROR, "Unknown error!");
        }
    }
}
