/*
 * Turns Mintegral reward video callbacks into status changes, event reports and calls to the
 * MintegralVideo's mVideoEventListener. Those calls use mOurBlockId, not the unit id Mintegral
 * passes. A load success sets status 2 and reports 04, a show sets 3 and reports 05, and a load or
 * show failure sets 4. Close and click leave the status alone. Listener calls are skipped when
 * mVideoEventListener is null, while the status changes and reports still happen.
 */
package com.valretix.platform.video;

import com.mintegral.msdk.out.RewardVideoListener;
import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;

class MintegralRewardVideoListener implements RewardVideoListener {
    final MintegralVideo video;

    MintegralRewardVideoListener(MintegralVideo video) {
        this.video = video;
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        LogUtil.d(MintegralVideo.TAG, "onVideoLoadSuccess");
        video.mStatusCode = 2;
        video.reportEvent("04");
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onAdLoaded(video.mOurBlockId);
        }
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        LogUtil.d(MintegralVideo.TAG, "onVideoLoadFail:" + errorMsg);
        video.mStatusCode = 4;
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onAdLoadFailed(video.mOurBlockId,
                    ValretixAdsError.INTERNAL_ERROR, errorMsg);
        }
    }

    @Override
    public void onAdShow() {
        LogUtil.d(MintegralVideo.TAG, "onAdShow");
        video.mStatusCode = 3;
        video.reportEvent("05");
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onVideoStarted(video.mOurBlockId, "Mobvista");
            // onUnlockPlatform gets 1 on a show here and 2 on a show failure below.
            video.mVideoEventListener.onUnlockPlatform(1);
        }
    }

    @Override
    public void onAdClose(boolean isCompleteView, String reward, float rewardAmount) {
        LogUtil.d(MintegralVideo.TAG, "onAdClose: " + isCompleteView);
        video.reportEvent("07");
        // A close after a full view reports 08 after 07, and a skipped view reports 07 alone. The
        // listener receives the same flag either way.
        if (isCompleteView) {
            video.reportEvent("08");
        }
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onVideoFinished(video.mOurBlockId, isCompleteView);
        }
    }

    @Override
    public void onShowFail(String errorMsg) {
        LogUtil.d(MintegralVideo.TAG, "onShowFail: " + errorMsg);
        // Unlike a load failure, a show failure goes to onPlayFailed, not onAdLoadFailed.
        video.mStatusCode = 4;
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onPlayFailed(video.mOurBlockId);
            video.mVideoEventListener.onUnlockPlatform(2);
        }
    }

    @Override
    public void onVideoComplete(String unitId) {
        LogUtil.d(MintegralVideo.TAG, "onVideoComplete: " + unitId);
    }

    @Override
    public void onEndcardShow(String unitId) {
        LogUtil.d(MintegralVideo.TAG, "onEndcardShow: " + unitId);
    }

    /**
     * This callback is ignored; the ready state is set only in onVideoLoadSuccess.
     */
    @Override
    public void onLoadSuccess(String unitId) {
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        LogUtil.d(MintegralVideo.TAG, "onVideoAdClicked: " + unitId);
        video.reportEvent("06");
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onVideoClicked(video.mOurBlockId);
        }
    }
}
