/*
 * Initialises the Mintegral SDK while the static ValretixAdsConfig.mintegralStatus flag is unset,
 * then starts a reward video load. The flag is set before init, so later tasks skip
 * initialisation. After that, event 03 is reported, the status becomes 1, initAd creates the
 * reward handler if it is missing, and load is called on the handler.
 */
package com.valretix.platform.video;

import android.app.Activity;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.valretix.ValretixAdsConfig;

class MintegralVideoInitTask implements Runnable {
    final String appId, appKey, blockId;
    final Activity activity;
    final MintegralVideo video;

    MintegralVideoInitTask(MintegralVideo video, String appId, String appKey, Activity activity, String blockId) {
        this.video = video;
        this.appId = appId;
        this.appKey = appKey;
        this.activity = activity;
        this.blockId = blockId;
    }

    @Override
    public void run() {
        if (!ValretixAdsConfig.mintegralStatus) {
            ValretixAdsConfig.mintegralStatus = true;
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            sdk.init(sdk.getMTGConfigurationMap(appId, appKey), activity.getApplication());
        }

        // Start load
        video.reportEvent("03");
        video.mStatusCode = 1;
        if (video.mRewardVideoHandler == null) {
            video.initAd(activity, blockId);
        }
        video.mRewardVideoHandler.load();
    }
}
