/*
 * Toutiao full-screen video behind the platform base class, with state shared with its tasks
 * through package-private fields. preload stores the caller's block and listener, sets mStatus to
 * 1 and posts ToutiaoInitTask to the UI thread with appId and thirdBlockId. loadAd requests a
 * full-screen video for a given code id and routes the result to ToutiaoFullScreenLoadListener.
 * show refuses until mTTFullScreenVideoAd is set, then posts ToutiaoShowVideoTask.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Toutiao full-screen video: ToutiaoInitTask sets up the SDK and calls loadAd,
 * ToutiaoShowVideoTask shows the video in hand.
 */
public class ToutiaoVideoInterstitial extends BaseInterstitialPlatform {
    static final String TAG = "ValretixAds_ToutiaoVideoInterstitial";
    final String appId;
    final String thirdBlockId;
    TTAdManager mTTAdManager;
    TTAdNative mTTAdNative;
    TTFullScreenVideoAd mTTFullScreenVideoAd;
    InterstitialAdEventListener mListener;
    String mOurBlockId;
    int mStatus;

    public ToutiaoVideoInterstitial(String appKey, String appSecret, String thirdBlockId) {
        // Reports itself as "Toutiao-CY", so its events are told apart from ToutiaoInterstitial's
        // "Toutiao".
        super("Toutiao-CY", "1.0");
        this.appId = appKey;
        this.thirdBlockId = thirdBlockId;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mListener = listener;
        mStatus = 1;
        activity.runOnUiThread(new ToutiaoInitTask(this, activity, appId, thirdBlockId));
    }

    /**
     * codeId becomes the slot's code id. mTTAdNative must already be assigned.
     */
    void loadAd(Activity activity, String codeId) {
        mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).build(), new ToutiaoFullScreenLoadListener(this));
    }

    /**
     * ToutiaoShowVideoTask needs a loaded video: without one the caller gets SHOW_ERROR.
     */
    @Override
    public void show(Activity activity, String ourBlockId) {
        if (mTTFullScreenVideoAd == null) {
            // The failure uses the stored mListener and mOurBlockId rather than the block id
            // passed to show.
            callbackFailed(mListener, mOurBlockId, ValretixAdsError.SHOW_ERROR, "No video loaded but call show()");
            return;
        }
        // The task receives both the third-party block and the caller's block passed to show.
        activity.runOnUiThread(new ToutiaoShowVideoTask(this, thirdBlockId, ourBlockId, activity));
    }

    @Override
    public int getStatusCode() {
        return mStatus;
    }

    @Override
    protected String getOurBlockId() {
        return mOurBlockId;
    }
}
