/*
 * Shows the ToutiaoVideo's loaded reward ad on the given activity, or sets status 4 and reports a
 * play failure when no ad is held.
 */
package com.valretix.platform.video;

import android.app.Activity;

import com.valretix.common.utils.LogUtil;

class ToutiaoVideoShowTask implements Runnable {
    final ToutiaoVideo video;
    final Activity activity;

    ToutiaoVideoShowTask(ToutiaoVideo video, Activity activity) {
        this.video = video;
        this.activity = activity;
    }
    @Override
    public void run() {
        if (video.mTTRewardVideoAd != null) {
            video.mTTRewardVideoAd.showRewardVideoAd(activity);
            video.reportEvent("14");
            // The ad is cleared after showing, so a second run of this task finds null and takes
            // the failure path.
            video.mTTRewardVideoAd = null;
        } else {
            LogUtil.e("ValretixAds_ToutiaoVideo", "Return ready status, but TTRewardVideoAd is null.");
            video.mStatusCode = 4;
            if (video.mVideoEventListener != null) {
                video.mVideoEventListener.onPlayFailed(video.mOurBlockId);
                video.mVideoEventListener.onUnlockPlatform(2);
            }
        }
    }
}
