/*
 * Reacts to the OneWay SDK init result. Success registers the video's mRewardedAdListener with
 * OWRewardedAd. Failure sets status 4 and reports a third-party load failure that names the thrown
 * error.
 */
package com.valretix.platform.video;

import com.valretix.ValretixAdsError;
import com.valretix.platform.core.InitCallback;

import mobi.oneway.sdk.OWRewardedAd;

class OnewayInitCallback implements InitCallback {
    final OnewayVideo video;

    OnewayInitCallback(OnewayVideo video) {
        this.video = video;
    }

    @Override
    public void fail(Throwable e) {
        video.mStatusCode = 4;
        video.callbackLoadFailed(video.mVideoEventListener, video.mOurBlockId, ValretixAdsError.THIRD_PARTY_ERROR,
                "Init OneWay SDK failed: " + e);
    }

    @Override
    public void success() {
        OWRewardedAd.init(video.mRewardedAdListener);
    }
}
