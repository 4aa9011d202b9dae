/*
 * ToutiaoVideoLoadTask and ToutiaoVideoShowTask are built with this instance. loadAd dereferences
 * mTTAdManager, so it must be set before a load reaches it. The listener then fills
 * mTTRewardVideoAd.
 */
package com.valretix.platform.video;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.valretix.common.utils.PackageUtil;

/**
 * Toutiao rewarded video. The manager is the shared one of ToutiaoManagerHolder, fetched on each
 * load; a loaded ad is shown once.
 */
public class ToutiaoVideo extends BaseVideoPlatform {
    TTAdManager mTTAdManager;
    TTRewardVideoAd mTTRewardVideoAd;
    String appName;

    public ToutiaoVideo(String appKey, String appSecret, String thirdBlockId, int priority) {
        super("Toutiao", appKey, appSecret, thirdBlockId, priority);
    }

    @Override
    Runnable loadTask(Activity activity) {
        // Read on the calling thread when the task is built, before the task is posted to the UI
        // thread.
        appName = PackageUtil.getAppName(activity);
        return new ToutiaoVideoLoadTask(this, mAppKey, activity, mThirdBlockId);
    }

    @Override
    Runnable showTask(Activity activity) {
        return new ToutiaoVideoShowTask(this, activity);
    }

    void loadAd(Activity activity, String blockId) {
        callbackLoading();
        // A new listener per load, so its complete flag starts false.
        mTTAdManager.createAdNative(activity).loadRewardVideoAd(new AdSlot.Builder().setCodeId(blockId).build(),
                new ToutiaoRewardVideoListener(this));
    }
}
