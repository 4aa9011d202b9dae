/*
 * Holds the state that the Toutiao interaction-ad tasks and listener share through package-private
 * fields. preload saves the activity, application context, caller block and listener, sets
 * statusCode to 1 and posts ToutiaoInterstitialInitTask to the UI thread. loadAd uses mTTAdNative,
 * so it must run only after that field has been assigned. show posts ToutiaoInterstitialShowTask
 * without checking statusCode here.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Toutiao interaction ad: ToutiaoInterstitialInitTask sets up the SDK and calls loadAd,
 * ToutiaoInterstitialShowTask shows the ad in hand.
 */
public class ToutiaoInterstitial extends BaseInterstitialPlatform {
    final String appId;
    final String thirdBlockId;
    Context mContext;
    Activity mActivity;
    TTAdManager mTTAdManager;
    TTAdNative mTTAdNative;
    TTInteractionAd mTTInteractionAd;
    InterstitialAdEventListener mListener;
    String mOurBlockId;
    int statusCode;

    public ToutiaoInterstitial(String appKey, String appSecret, String thirdBlockId) {
        super("Toutiao", "1.0");
        this.appId = appKey;
        this.thirdBlockId = thirdBlockId;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mOurBlockId = ourBlockId;
        mListener = listener;
        statusCode = 1;
        activity.runOnUiThread(new ToutiaoInterstitialInitTask(this, activity, appId));
    }

    /**
     * Precondition: mTTAdNative is set. The slot's code id is thirdBlockId, and
     * ToutiaoInteractionAdListener receives the result with a reference to this instance.
     */
    void loadAd() {
        mTTAdNative.loadInteractionAd(new AdSlot.Builder().setCodeId(thirdBlockId).build(), new ToutiaoInteractionAdListener(this));
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        // The block id passed in here, not mOurBlockId, is handed to the show task.
        activity.runOnUiThread(new ToutiaoInterstitialShowTask(this, activity, ourBlockId));
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    protected String getOurBlockId() {
        return mOurBlockId;
    }
}
