/*
 * Passes each Baidu rewarded-video callback to the matching callback of BaiduVideo.
 */
package com.valretix.platform.video;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

class BaiduRewardVideoListener implements RewardVideoAd.RewardVideoAdListener {
    final BaiduVideo video;

    BaiduRewardVideoListener(BaiduVideo video) {
        this.video = video;
    }

    @Override
    public void onAdLoaded() {
        video.callbackLoaded();
    }

    @Override
    public void onAdFailed(String reason) {
        video.callbackLoadError(reason);
    }

    @Override
    public void onAdShow() {
        video.callbackStarted();
    }

    @Override
    public void onAdClose(float playScale) {
        // A full play counts as complete: playScale 1.0 reports "07" and "08", while 0.5 reports
        // only "07".
        video.callbackFinished(playScale >= 1f);
    }
}
