/*
 * Stands between the GDT native ad and the app listener of a GDT_YSInterstitial, receiving the
 * interstitial page's events and passing them on. Show and click are also reported to the GDT ad
 * object against the activity's content view. Show clears adReady and htmlReady so that new
 * resources can be fetched. onCacheReady is swallowed, so cache readiness raised through this
 * listener never reaches the app listener.
 */
package com.valretix.platform.interstitialnative;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Gdt后期点击或关闭广告的回调接口
 */

class GdtInterstitialEventListener implements InterstitialAdEventListener {

    GdtInterstitialEventListener(GDT_YSInterstitial interstitial, Activity activity) {
        this.gdtInterstitial = interstitial;
        this.activity = activity;
    }

    final GDT_YSInterstitial gdtInterstitial;

    final Activity activity;

    @Override
    public void onAdShow(String blockId, String platformName) {
        LogUtil.d(GDT_YSInterstitial.TAG, "onAdShow");
        gdtInterstitial.reportEvent("05");
        // nativeADDataRef may be null; exposure is then not recorded with GDT, but the show is
        // still reported and forwarded.
        if (gdtInterstitial.nativeADDataRef != null) {
            gdtInterstitial.nativeADDataRef
                    .onExposured(activity.findViewById(android.R.id.content));
        }
        // 广告只能展示一次，关闭标志，可以重新下载资源
        gdtInterstitial.adReady = false;
        gdtInterstitial.htmlReady = false;
        if (gdtInterstitial.mListener != null) {
            gdtInterstitial.mListener.onAdShow(blockId, platformName);
        }
    }

    @Override
    public void onAdClick(String blockId) {
        LogUtil.d(GDT_YSInterstitial.TAG, "onAdClick");
        if (gdtInterstitial.nativeADDataRef != null) {
            gdtInterstitial.nativeADDataRef.onClicked(activity
                    .findViewById(android.R.id.content));
        }
        // Unlike onAdShow, the GDT side is recorded here before event 06 is reported.
        gdtInterstitial.reportEvent("06");
        if (gdtInterstitial.mListener != null) {
            gdtInterstitial.mListener.onAdClick(blockId);
        }
    }

    @Override
    public void onAdFailed(String blockId, ValretixAdsError error, String message) {
        gdtInterstitial.mStatusCode = 4;
        if (gdtInterstitial.mListener != null) {
            gdtInterstitial.mListener.onAdFailed(blockId, error, message);
        }
    }

    @Override
    public void onCacheReady(String blockId) {
        // 这里不透传onCacheReady
    }

    @Override
    public void onAdClose(String blockId) {
        LogUtil.d(GDT_YSInterstitial.TAG, "onAdClose");
        // Closing sets mStatusCode to 3, while onAdShow leaves it unchanged.
        gdtInterstitial.mStatusCode = 3;
        gdtInterstitial.reportEvent("07");
        if (gdtInterstitial.mListener != null) {
            gdtInterstitial.mListener.onAdClose(blockId);
        }
    }
}
