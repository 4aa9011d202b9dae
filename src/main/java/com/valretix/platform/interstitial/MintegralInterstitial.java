/*
 * Mintegral interstitial adapter reported as platform "Mobvista": the constructor keeps appKey as
 * the Mintegral app id and appSecret as its app key, and preload sets status 1 and posts the
 * preload task with both. initAd builds the handler for the unit id and attaches a listener; the
 * tasks and listener read the shared handler, listener, block id and status fields.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Mintegral interstitial: MintegralInterstitialPreloadTask loads, MintegralInterstitialShowTask
 * shows, MintegralInterstitialListener takes the callbacks.
 */
public class MintegralInterstitial extends BaseInterstitialPlatform {
    static final String TAG = "ValretixAds_MintegralInterstitial";
    final String appId;
    final String appKey;
    final String unitId;
    MTGInterstitialHandler mInterstitialHandler;
    InterstitialAdEventListener mListener;
    String mOurBlockId;
    int statusCode;

    public MintegralInterstitial(String appKey, String appSecret, String thirdBlockId) {
        super("Mobvista", "1.0");
        this.appId = appKey;
        this.appKey = appSecret;
        this.unitId = thirdBlockId;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mListener = listener;
        statusCode = 1;
        // Status is 1 from here on; nothing in this class moves it further.
        activity.runOnUiThread(new MintegralInterstitialPreloadTask(this, appId, appKey, activity));
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(new MintegralInterstitialShowTask(this));
    }

    /**
     * Each call replaces the handler and its listener, and the new listener is bound to this
     * adapter.
     */
    void initAd(Activity activity) {
        mInterstitialHandler = new MTGInterstitialHandler(activity, unitId);
        mInterstitialHandler.setInterstitialListener(new MintegralInterstitialListener(this));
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
