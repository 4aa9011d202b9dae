package com.valretix.platform.video;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * GDT rewarded video: the app key is GDT's app id, the third-party block id its position id.
 */
public class GDTVideo extends BaseVideoPlatform {
    RewardVideoAD mRewardVideoAD;

    public GDTVideo(String appKey, String appSecret, String thirdBlockId, int priority) {
        super("GDT", appKey, appSecret, thirdBlockId, priority);
    }

    @Override
    Runnable loadTask(Activity activity) {
        return () -> {
            callbackLoading();
            mRewardVideoAD = new RewardVideoAD(activity, mAppKey, mThirdBlockId, new GDTRewardVideoListener(this));
            mRewardVideoAD.loadAD();
        };
    }

    @Override
    Runnable showTask(Activity activity) {
        return new GDTVideoShowTask(this);
    }

    void showAd() {
        showIfReady(() -> mRewardVideoAD.showAD());
    }
}
