/*
 * Receives the result of fetching a Toutiao native ad's icon and image for the interstitial, and
 * carries the ad id and the TTNativeAd of that one load. On success the downloaded bean and the ad
 * go to the interstitial, which builds its fragment from them. On failure the interstitial's
 * status becomes 4 and a failure is reported under its own block id.
 */
package com.valretix.platform.interstitialnative;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.parser.NativeAdBean;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.NativeDownloadListener;

class ToutiaoDownloadListener implements NativeDownloadListener {
    final String adId;
    final TTNativeAd nativeAd;
    final Toutiao_YSInterstitial interstitial;

    ToutiaoDownloadListener(Toutiao_YSInterstitial interstitial, String adId, TTNativeAd nativeAd) {
        this.interstitial = interstitial;
        this.adId = adId;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onDownloadFailed(NativeAdBean bean) {
        LogUtil.w(Toutiao_YSInterstitial.TAG, "onDownloadFailed: " + adId);
        interstitial.mStatusCode = 4;
        interstitial.callbackFailed(interstitial.mListener, interstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR,
                "Download failed icon or image");
    }

    @Override
    public void onDownloadSucceeded(NativeAdBean bean) {
        LogUtil.i(Toutiao_YSInterstitial.TAG, "onDownloadSucceeded: " + adId);
        interstitial.createToutiaoFragment(bean, nativeAd);
    }
}
