/*
 * Handles the result of a Toutiao full-screen video request for a ToutiaoVideoInterstitial. A load
 * only stores the ad object. The later cached callback sets mStatus to 2, reports event 04 and
 * tells mListener onCacheReady. An error sets mStatus to 4 and reports a failure instead.
 */
package com.valretix.platform.interstitial;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;

/**
 * 请求全屏视频回调接口
 */

class ToutiaoFullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

    ToutiaoFullScreenLoadListener(ToutiaoVideoInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    final ToutiaoVideoInterstitial interstitial;

    @Override
    public void onError(int code, String message) {
        LogUtil.w(ToutiaoVideoInterstitial.TAG, "onError : code=" + code + ", msg=" + message);
        // 40018: 包名不匹配
        if (code == 40018) {
            // Logged with android.util.Log under tag_valretix, not through LogUtil.
            Log.e("tag_valretix", "Toutiao: The package names do not match." + message);
        }
        // Every error code, 40018 included, ends here: mStatus becomes 4 and mListener gets
        // INTERNAL_ERROR with the fixed text Load Failed, not the SDK message.
        interstitial.mStatus = 4;
        if (interstitial.mListener != null) {
            interstitial.mListener.onAdFailed(interstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, "Load Failed");
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        LogUtil.i(ToutiaoVideoInterstitial.TAG, "onFullScreenVideoAdLoad");
        // This only keeps the ad for ToutiaoShowVideoTask; mListener hears nothing until
        // onFullScreenVideoCached.
        interstitial.mTTFullScreenVideoAd = ttFullScreenVideoAd;
    }

    @Override
    public void onFullScreenVideoCached() {
        LogUtil.d(ToutiaoVideoInterstitial.TAG, "onFullScreenVideoCached");
        interstitial.mStatus = 2;
        interstitial.reportEvent("04");
        if (interstitial.mListener != null) {
            interstitial.mListener.onCacheReady(interstitial.mOurBlockId);
        }
    }
}
