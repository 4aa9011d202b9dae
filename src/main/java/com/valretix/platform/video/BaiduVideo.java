/*
 * Loads and shows Baidu rewarded video for BaseVideoPlatform, whose load and show tasks are built
 * with this instance and run on the UI thread. loadAd sets the app id, marks loading and creates a
 * fresh RewardVideoAd whose listener reports back here. showAd plays it only when the status is
 * ready, and the lifecycle calls pass on to the current ad.
 */
package com.valretix.platform.video;

import android.app.Activity;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.valretix.platform.core.IUILifecycle;
import com.valretix.platform.thirdparty.BaiDuSDKController;

/**
 * Baidu rewarded video. Its player pauses and resumes with the activity and is released with it.
 */
public class BaiduVideo extends BaseVideoPlatform implements IUILifecycle {
    RewardVideoAd mRewardVideoAd;

    public BaiduVideo(String appKey, String appSecret, String thirdBlockId, int priority) {
        super("Baidu", appKey, appSecret, thirdBlockId, priority);
    }

    @Override
    Runnable loadTask(Activity activity) {
        return new BaiduVideoLoadTask(this, activity, mThirdBlockId);
    }

    @Override
    Runnable showTask(Activity activity) {
        return new BaiduVideoShowTask(this);
    }

    void loadAd(Activity activity, String blockId) {
        // The controller calls the SDK only when mAppKey differs from the id it last set.
        BaiDuSDKController.getInstance().init(activity, mAppKey);
        callbackLoading();
        mRewardVideoAd = new RewardVideoAd(activity, blockId, new BaiduRewardVideoListener(this));
        mRewardVideoAd.load();
    }

    void showAd() {
        showIfReady(() -> mRewardVideoAd.show());
    }

    @Override
    public void onPause() {
        // Null before the first load and after onDestroy.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.pause();
        }
    }

    @Override
    public void onResume() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.resume();
        }
    }

    /**
     * Releases the video; a ready one is gone, so the status goes back to 0.
     */
    @Override
    public void onDestroy() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroy();
            // Cleared so that later pause, resume or destroy calls do nothing.
            mRewardVideoAd = null;
            mStatusCode = 0;
        }
    }
}
