/*
 * Handles the Toutiao interstitial load result for ToutiaoInterstitial. An error sets statusCode 4
 * and forwards INTERNAL_ERROR with the code and message joined into one string. A loaded ad sets
 * statusCode 2, reports an event and notifies onCacheReady. The ad is then stored with a
 * ToutiaoInteractionListener attached.
 */
package com.valretix.platform.interstitial;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;

class ToutiaoInteractionAdListener implements TTAdNative.InteractionAdListener {
    final ToutiaoInterstitial interstitial;

    ToutiaoInteractionAdListener(ToutiaoInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onError(int code, String message) {
        // Error 40018 gets an extra error log under "tag_valretix" on top of the normal failure
        // handling.
        if (code == 40018) {
            Log.e("tag_valretix", "Toutiao: The package names do not match." + message);
        }
        LogUtil.d("ValretixAds_ToutiaoInterstitial", "onError:" + code + "   " + message);
        this.interstitial.statusCode = 4;
        if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdFailed(this.interstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, "code:" + code + "   message:" + message);
        }
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ad) {
        LogUtil.d("ValretixAds_ToutiaoInterstitial", "onInteractionAdLoad");
        // A null ad is ignored: the status does not change and no callback fires, so a caller
        // waiting for onCacheReady or onAdFailed hears nothing.
        if (ad != null) {
            this.interstitial.statusCode = 2;
            this.interstitial.reportEvent("04");
            if (this.interstitial.mListener != null) {
                this.interstitial.mListener.onCacheReady(this.interstitial.mOurBlockId);
            }
            // ToutiaoInterstitialShowTask checks this field, not statusCode, to decide whether it
            // can show.
            this.interstitial.mTTInteractionAd = ad;
            this.interstitial.mTTInteractionAd.setAdInteractionListener(new ToutiaoInteractionListener(this));
        }
    }
}
