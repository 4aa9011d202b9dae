package com.valretix.platform.interstitialnative;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.utils.IdsUtil;
import com.valretix.common.utils.LogUtil;

/**
 * Mobgi自家的下载监听接口
 */

class ValretixYsDownloadListener implements DownloadListener {

    /**
     * Pairs with ValretixYsEventListener.onCacheReady, which fills the ad's fields, then sets ad and checks html.
     */
    ValretixYsDownloadListener(Valretix_YSInterstitial interstitial) {
        this.valretixInterstitial = interstitial;
    }

    final Valretix_YSInterstitial valretixInterstitial;

    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onDownloadCompleted() {
        LogUtil.d("ValretixAds_Valretix_YSInterstitial", "onDownloadCompleted");
        // html is set and the file gunzipped before the ad check, so unpacking finishes before any
        // cache-ready report.
        valretixInterstitial.html = true;
        IdsUtil.gunzip(valretixInterstitial.mHtmlUrl);
        if (valretixInterstitial.ad) {
            valretixInterstitial.mStatusCode = 2;
            valretixInterstitial.reportEvent("04");
            if (valretixInterstitial.mInterstitialAdEventListener != null) {
                valretixInterstitial.mInterstitialAdEventListener
                        .onCacheReady(valretixInterstitial.mOurBlockId);
            }
        }
    }

    @Override
    public void onDownloadFailed(String error) {
        valretixInterstitial.mStatusCode = 4;
        valretixInterstitial.callbackFailed(valretixInterstitial.mInterstitialAdEventListener,
                valretixInterstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, "onDownloadFailed");
    }

    @Override
    public void onDownloadProcess(double percent, long downloadedSize) {

    }
}
