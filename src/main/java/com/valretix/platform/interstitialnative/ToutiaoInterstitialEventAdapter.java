/*
 * Passes events from the Toutiao interstitial's shown content back to the interstitial. Cache,
 * click and show events are ignored. A close resets the first-show flag, reports event 07 and
 * forwards the close to the outer listener if one is set. A failure sets status 4 and reports
 * through callbackFailed.
 */
package com.valretix.platform.interstitialnative;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialAdEventListener;

class ToutiaoInterstitialEventAdapter implements InterstitialAdEventListener {
    final Toutiao_YSInterstitial interstitial;

    ToutiaoInterstitialEventAdapter(Toutiao_YSInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onCacheReady(String blockId) {
    }

    @Override
    public void onAdClick(String blockId) {
    }

    @Override
    public void onAdShow(String blockId, String platformName) {
    }

    @Override
    public void onAdClose(String blockId) {
        LogUtil.i(Toutiao_YSInterstitial.TAG, "onAdClose");
        interstitial.isFirstShow = true;//头条原生广告悬浮窗关闭，强制进入第一次loaded
        // The close is reported even when no outer listener is set.
        interstitial.reportEvent("07");
        if (interstitial.mListener != null) {
            interstitial.mListener.onAdClose(blockId);
        }
    }

    @Override
    public void onAdFailed(String blockId, ValretixAdsError error, String message) {
        LogUtil.w(Toutiao_YSInterstitial.TAG, "onAdFailed " + error + " " + message);
        // The failure is reported with the block id passed in, not mOurBlockId.
        interstitial.mStatusCode = 4;
        interstitial.callbackFailed(interstitial.mListener, blockId, error, message);
    }
}
