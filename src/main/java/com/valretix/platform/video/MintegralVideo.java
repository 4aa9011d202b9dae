package com.valretix.platform.video;

import android.app.Activity;

import com.mintegral.msdk.out.MTGRewardVideoHandler;

/**
 * Mintegral ("Mobvista") rewarded video: the app key is Mintegral's app id, the app secret its
 * app key, the third-party block id its unit id.
 */
public class MintegralVideo extends BaseVideoPlatform {
    static final String TAG = "ValretixAds_MintegralVideo";
    MTGRewardVideoHandler mRewardVideoHandler;

    public MintegralVideo(String appKey, String appSecret, String thirdBlockId, int priority) {
        super("Mobvista", appKey, appSecret, thirdBlockId, priority);
    }

    @Override
    Runnable loadTask(Activity activity) {
        return new MintegralVideoInitTask(this, mAppKey, mAppSecret, activity, mThirdBlockId);
    }

    @Override
    Runnable showTask(Activity activity) {
        return () -> showIfReady(() -> mRewardVideoHandler.show());
    }

    void initAd(Activity activity, String blockId) {
        mRewardVideoHandler = new MTGRewardVideoHandler(activity, blockId);
        mRewardVideoHandler.setRewardVideoListener(new MintegralRewardVideoListener(this));
    }
}
