/*
 * Stores the loaded ad on ToutiaoVideo and becomes that ad's interaction listener, so the same
 * object sees load errors, the show, completion and close.
 */
package com.valretix.platform.video;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Follows one Toutiao load and the show of the ad it gives.
 */
class ToutiaoRewardVideoListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    final ToutiaoVideo video;
    boolean complete;

    ToutiaoRewardVideoListener(ToutiaoVideo video) {
        this.video = video;
    }

    @Override
    public void onError(int code, String message) {
        video.callbackLoadError(code + " " + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Stored before callbackLoaded, so a show started from the loaded callback finds the ad.
        video.mTTRewardVideoAd = ad;
        ad.setRewardAdInteractionListener(this);
        video.callbackLoaded();
    }

    @Override
    public void onAdShow() {
        video.callbackStarted();
    }

    @Override
    public void onVideoComplete() {
        complete = true;
    }

    @Override
    public void onAdClose() {
        // complete is true only if onVideoComplete came before the close; a skipped video reports
        // just "07".
        video.callbackFinished(complete);
    }
}
