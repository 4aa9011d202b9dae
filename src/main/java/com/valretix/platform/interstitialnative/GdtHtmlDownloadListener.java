/*
 * Tracks the HTML template download for a GDT_YSInterstitial. Completion hands over to
 * invokeCacheReadyIfAdOk. Failure sets mStatusCode to 4 and reports INTERNAL_ERROR through
 * callbackFailed. Start and progress events are not acted on.
 */
package com.valretix.platform.interstitialnative;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.common.utils.LogUtil;

/**
 * Gdt下载HTML回调接口
 */

class GdtHtmlDownloadListener implements DownloadListener {

    GdtHtmlDownloadListener(GDT_YSInterstitial interstitial) {
        this.gdtInterstitial = interstitial;
    }

    final GDT_YSInterstitial gdtInterstitial;

    @Override
    public void onDownloadStarted() {
        LogUtil.i(GDT_YSInterstitial.TAG, "onDownloadStarted");
    }

    @Override
    public void onDownloadCompleted() {
        LogUtil.i(GDT_YSInterstitial.TAG, "onDownloadCompleted");
        gdtInterstitial.invokeCacheReadyIfAdOk();
    }

    @Override
    public void onDownloadFailed(String error) {
        // The warning includes adReady, showing whether the ad data had already arrived when the
        // template failed.
        LogUtil.w(GDT_YSInterstitial.TAG, "Failed to download HTML template. ad -> " + gdtInterstitial.adReady);
        gdtInterstitial.mStatusCode = 4;
        gdtInterstitial.callbackFailed(gdtInterstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, "onDownloadFailed");
    }

    @Override
    public void onDownloadProcess(double percent, long downloadedSize) {

    }
}
