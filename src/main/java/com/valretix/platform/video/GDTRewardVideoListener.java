/*
 * Forwards GDT rewarded-video callbacks to GDTVideo, counting a close as complete only when a
 * reward came first.
 */
package com.valretix.platform.video;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;

class GDTRewardVideoListener implements RewardVideoADListener {
    final GDTVideo video;
    /**
     * Starts false because GDTVideo makes a new listener for each load.
     */
    boolean rewarded;

    GDTRewardVideoListener(GDTVideo video) {
        this.video = video;
    }

    @Override
    public void onADLoad() {
        video.callbackLoaded();
    }

    @Override
    public void onError(int code, String message) {
        video.callbackLoadError(code + " " + message);
    }

    @Override
    public void onADShow() {
        video.callbackStarted();
    }

    @Override
    public void onReward() {
        rewarded = true;
    }

    @Override
    public void onADClose() {
        video.callbackFinished(rewarded);
    }
}
