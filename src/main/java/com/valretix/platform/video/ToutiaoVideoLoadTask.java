/*
 * Gets the shared Toutiao ad manager, stores it on the ToutiaoVideo, and starts the video's load
 * only when the manager is non-null. A throwable from loadAd and a null manager both end with
 * status 4 and a third-party load failure, which is reported only when a listener is set.
 */
package com.valretix.platform.video;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.common.utils.LogUtil;
import com.valretix.platform.toutiao.ToutiaoManagerHolder;

class ToutiaoVideoLoadTask implements Runnable {
    final String appId, blockId;
    final Activity activity;
    final ToutiaoVideo toutiaoVideo;

    ToutiaoVideoLoadTask(ToutiaoVideo toutiaoVideo, String appId, Activity activity, String blockId) {
        this.toutiaoVideo = toutiaoVideo;
        this.appId = appId;
        this.activity = activity;
        this.blockId = blockId;
    }

    @Override
    public void run() {
        toutiaoVideo.mTTAdManager = ToutiaoManagerHolder.getInstance(appId,
                toutiaoVideo.appName,
                activity.getApplicationContext()
        );

        // Before creating TTAdNative, ensure the TTAdManger is initialized.
        if (toutiaoVideo.mTTAdManager != null) {
            // Catching Throwable keeps any error from loadAd, an Error included, inside this task
            // and turns it into a load failure whose message includes the throwable.
            try {
                toutiaoVideo.loadAd(activity, blockId);
            } catch (Throwable throwable) {
                LogUtil.e("ValretixAds_ToutiaoVideo", "Unknown error for load ad: " + throwable);
                toutiaoVideo.mStatusCode = 4;
                if (toutiaoVideo.mVideoEventListener != null) {
                    toutiaoVideo.mVideoEventListener.onAdLoadFailed(toutiaoVideo.mOurBlockId,
                            ValretixAdsError.THIRD_PARTY_ERROR,
                            "Unknown error for load ad: " + throwable);
                }
            }
        } else {
            LogUtil.e("ValretixAds_ToutiaoVideo", "Toutiao: Ad platform is not available.");
            toutiaoVideo.mStatusCode = 4;
            if (toutiaoVideo.mVideoEventListener != null) {
                toutiaoVideo.mVideoEventListener.onAdLoadFailed(toutiaoVideo.mOurBlockId,
                        ValretixAdsError.THIRD_PARTY_ERROR,
                        "Ad platform is not available.");
            }
        }
    }
}
