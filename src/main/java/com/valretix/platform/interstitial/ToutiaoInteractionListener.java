/*
 * Relays the click, dismiss and show callbacks of a Toutiao interstitial ad to the interstitial
 * held by the ToutiaoInteractionAdListener that created it, logging each under a fixed tag. Only
 * the show callback changes state, setting statusCode to 3 before it reports and forwards.
 */
package com.valretix.platform.interstitial;

import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.valretix.common.utils.LogUtil;

/**
 * 这里同时实现了插屏后续事件的回调接口
 */

class ToutiaoInteractionListener implements TTInteractionAd.AdInteractionListener {

    /**
     * Reaches the owning interstitial through loadListener.interstitial. Each callback reports its
     * event code first and then forwards to mListener, which may be null.
     */
    ToutiaoInteractionListener(ToutiaoInteractionAdListener loadListener) {
        this.loadListener = loadListener;
    }

    final ToutiaoInteractionAdListener loadListener;

    @Override
    public void onAdClicked() {
        LogUtil.d("ValretixAds_ToutiaoInterstitial", "onAdClicked");
        loadListener.interstitial.reportEvent("06");
        if (loadListener.interstitial.mListener != null) {
            loadListener.interstitial.mListener.onAdClick(loadListener.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onAdDismiss() {
        LogUtil.d("ValretixAds_ToutiaoInterstitial", "onAdDismiss");
        // Click and dismiss leave statusCode as it was.
        loadListener.interstitial.reportEvent("07");
        if (loadListener.interstitial.mListener != null) {
            loadListener.interstitial.mListener.onAdClose(loadListener.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onAdShow() {
        LogUtil.d("ValretixAds_ToutiaoInterstitial", "onAdShow");
        // The status is set first, so mListener.onAdShow already sees 3; the platform name passed
        // is Toutiao.
        loadListener.interstitial.statusCode = 3;
        loadListener.interstitial.reportEvent("05");
        if (loadListener.interstitial.mListener != null) {
            loadListener.interstitial.mListener.onAdShow(loadListener.interstitial.mOurBlockId, "Toutiao");
        }
    }
}
