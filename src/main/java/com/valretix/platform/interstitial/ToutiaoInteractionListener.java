package com.valretix.platform.interstitial;

import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.valretix.common.utils.LogUtil;

/**
 * 这里同时实现了插屏后续事件的回调接口
 */

class ToutiaoInteractionListener implements TTInteractionAd.AdInteractionListener {

    /**
     * Reaches the owning interstitial through interstitial.interstitial. Each callback reports its
     * event code first and then forwards to mListener, which may be null.
     */
    ToutiaoInteractionListener(ToutiaoInteractionAdListener interstitial) {
        this.interstitial = interstitial;
    }

    final ToutiaoInteractionAdListener interstitial;

    @Override
    public void onAdClicked() {
        LogUtil.d("ValretixAds_ToutiaoInterstitial", "onAdClicked");
        interstitial.interstitial.reportEvent("06");
        if (interstitial.interstitial.mListener != null) {
            interstitial.interstitial.mListener.onAdClick(interstitial.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onAdDismiss() {
        LogUtil.d("ValretixAds_ToutiaoInterstitial", "onAdDismiss");
        interstitial.interstitial.reportEvent("07");
        if (interstitial.interstitial.mListener != null) {
            interstitial.interstitial.mListener.onAdClose(interstitial.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onAdShow() {
        LogUtil.d("ValretixAds_ToutiaoInterstitial", "onAdShow");
        // Only onAdShow changes statusCode. Click and dismiss leave it as it is.
        interstitial.interstitial.statusCode = 3;
        interstitial.interstitial.reportEvent("05");
        if (interstitial.interstitial.mListener != null) {
            interstitial.interstitial.mListener.onAdShow(interstitial.interstitial.mOurBlockId, "Toutiao");
        }
    }
}
