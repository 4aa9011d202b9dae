/*
 * Oneway rewarded video whose load configures the SDK through OnewaySDKController and whose show
 * asks OWRewardedAd to play for the stored block id.
 */
package com.valretix.platform.video;

import android.app.Activity;

import com.valretix.platform.thirdparty.OnewaySDKController;

import mobi.oneway.sdk.OWRewardedAd;

/**
 * Oneway rewarded video: one instance for every block id; the app key is Oneway's publish id.
 */
public class OnewayVideo extends BaseVideoPlatform {
    static final String TAG = "ValretixAds_OnewayVideo";
    final OnewayRewardedAdListener mRewardedAdListener = new OnewayRewardedAdListener(this);

    public OnewayVideo(String appKey, String appSecret, String thirdBlockId, int priority) {
        super("Oneway", appKey, appSecret, thirdBlockId, priority);
    }

    @Override
    Runnable loadTask(Activity activity) {
        return () -> {
            // Loading is marked before configuring; OnewayInitCallback gets the outcome, which is
            // success also when the key was already configured.
            callbackLoading();
            OnewaySDKController.getInstance().init(activity, mAppKey, new OnewayInitCallback(this));
        };
    }

    @Override
    Runnable showTask(Activity activity) {
        // mOurBlockId was set by show just before this task was posted.
        return () -> showIfReady(() -> OWRewardedAd.show(activity, mOurBlockId));
    }
}
