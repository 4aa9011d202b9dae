/*
 * Tracks the HTML template download of a Valretix_YSInterstitial. Completion marks htmlReady and
 * passes mHtmlUrl to IdsUtil.unzip. If the ad data has already arrived, it then sets mStatusCode
 * to 2, reports event 04 and calls onCacheReady on mInterstitialAdEventListener. Failure sets
 * mStatusCode to 4 and reports INTERNAL_ERROR through callbackFailed.
 */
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
     * Pairs with ValretixYsEventListener.onCacheReady, which fills the ad's fields, then sets adReady
     * and checks htmlReady.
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
        // htmlReady is set and the file unzipped before the adReady check, so unpacking finishes
        // before any cache-ready report.
        valretixInterstitial.htmlReady = true;
        IdsUtil.unzip(valretixInterstitial.mHtmlUrl);
        // Example: the template finishes first, so htmlReady is true, adReady is false and nothing
        // is reported. Later, onCacheReady sets adReady, sees htmlReady and reports once.
        if (valretixInterstitial.adReady) {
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
        // Failure leaves htmlReady and adReady as they were.
        valretixInterstitial.mStatusCode = 4;
        valretixInterstitial.callbackFailed(valretixInterstitial.mInterstitialAdEventListener,
                valretixInterstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, "onDownloadFailed");
    }

    @Override
    public void onDownloadProcess(double percent, long downloadedSize) {

    }
}
