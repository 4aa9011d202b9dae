/*
 * Turns OneWay rewarded ad callbacks into status changes, event reports and calls on the
 * OnewayVideo's mVideoEventListener, and skips the listener calls when it is null. Ready sets
 * status 2 and reports 04, and a show sets 3 and reports 05. An SDK error sets 4 and reports a
 * load failure whose message is the tag. The close type decides how playback ends, and onAdFinish
 * only logs.
 */
package com.valretix.platform.video;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;

import mobi.oneway.sdk.OWRewardedAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

class OnewayRewardedAdListener implements OWRewardedAdListener {
    final OnewayVideo video;

    OnewayRewardedAdListener(OnewayVideo video) {
        this.video = video;
    }

    @Override
    public void onAdReady() {
        LogUtil.d(OnewayVideo.TAG, "onAdReady");
        video.reportEvent("04");
        video.mStatusCode = 2;
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onAdLoaded(video.mOurBlockId);
        }
    }

    @Override
    public void onAdShow(String tag) {
        LogUtil.d(OnewayVideo.TAG, "onAdShow tag : " + tag);
        video.mStatusCode = 3;
        video.reportEvent("05");
        if (video.mVideoEventListener != null) {
            // onUnlockPlatform gets 1 here on a show and 2 on an error close.
            video.mVideoEventListener.onVideoStarted(video.mOurBlockId, "Oneway");
            video.mVideoEventListener.onUnlockPlatform(1);
        }
    }

    @Override
    public void onAdFinish(String tag, OnewayAdCloseType type) {
        LogUtil.d(OnewayVideo.TAG, "onAdFinish: " + tag + ", type: " + type);
    }

    @Override
    public void onAdClose(String tag, OnewayAdCloseType resultType) {
        LogUtil.d(OnewayVideo.TAG, "OnAdClose: " + tag + ", result: " + resultType);
        // Event 07 is reported for every close type. COMPLETED adds 08 and a finished call with
        // true, and SKIPPED adds 16 and a finished call with false. ERROR reports a play failure
        // with onUnlockPlatform(2) and no further event, and any other type stops after 07.
        video.reportEvent("07");
        if (resultType == OnewayAdCloseType.COMPLETED) {
            video.reportEvent("08");
            if (video.mVideoEventListener != null) {
                video.mVideoEventListener.onVideoFinished(video.mOurBlockId, true);
            }
        } else if (resultType == OnewayAdCloseType.SKIPPED) {
            video.reportEvent("16");
            if (video.mVideoEventListener != null) {
                video.mVideoEventListener.onVideoFinished(video.mOurBlockId, false);
            }
        } else if (resultType == OnewayAdCloseType.ERROR) {
            // Unlike the SDK error path, an error close leaves the status unchanged.
            if (video.mVideoEventListener != null) {
                video.mVideoEventListener.onPlayFailed(video.mOurBlockId);
                video.mVideoEventListener.onUnlockPlatform(2);
            }
        }
    }

    @Override
    public void onAdClick(String tag) {
        LogUtil.d(OnewayVideo.TAG, "onAdClick");
        video.reportEvent("06");
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onVideoClicked(video.mOurBlockId);
        }
    }

    @Override
    public void onSdkError(OnewaySdkError onewaySdkError, String tag) {
        LogUtil.e(OnewayVideo.TAG, "Error : " + onewaySdkError + " " + tag);
        video.mStatusCode = 4;
        if (video.mVideoEventListener != null) {
            video.mVideoEventListener.onAdLoadFailed(video.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, tag);
        }
    }
}
