/*
 * Reports the outcome of downloading a GDT native ad's icon and image for a GDT_YSInterstitial.
 * Success passes the bean to invokeCacheReadyIfHtmlOk. Failure sets mStatusCode to 4 and reports
 * INTERNAL_ERROR through callbackFailed.
 */
package com.valretix.platform.interstitialnative;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.parser.NativeAdBean;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.NativeDownloadListener;

/**
 * Gdt原生广告下载
 */

class GdtNativeDownloadListener implements NativeDownloadListener {

    GdtNativeDownloadListener(GDT_YSInterstitial interstitial) {
        this.gdtInterstitial = interstitial;
    }

    final GDT_YSInterstitial gdtInterstitial;

    @Override
    public void onDownloadSucceeded(NativeAdBean nativeAdBean) {
        // Logs mBlockId, while failures are reported under mOurBlockId.
        LogUtil.d(GDT_YSInterstitial.TAG, "onDownloadSucceeded: " + gdtInterstitial.mBlockId);
        gdtInterstitial.invokeCacheReadyIfHtmlOk(nativeAdBean);
    }

    @Override
    public void onDownloadFailed(NativeAdBean nativeAdBean) {
        LogUtil.d(GDT_YSInterstitial.TAG, "onDownloadFailed: " + gdtInterstitial.mBlockId);
        // The status is set before callbackFailed, so the failure path already sees 4.
        gdtInterstitial.mStatusCode = 4;
        gdtInterstitial.callbackFailed(gdtInterstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR,
                "Download failed icon or image");
    }
}
