/*
 * Uniplay interstitial whose loading and showing run as tasks on the UI thread. preload keeps the
 * activity, caller block and listener, then posts UniplayLoadTask. show posts UniplayShowTask.
 * Unlike the other platforms, this class never writes statusCode or timeStamp itself: statusCode
 * stays 0 until code elsewhere in the package sets it.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.uniplay.adsdk.InterstitialAd;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Uniplay interstitial: UniplayLoadTask loads (at most once in 7 seconds), UniplayShowTask shows,
 * UniplayInterstitialListener takes the callbacks.
 */
public class UniplayInterstitial extends BaseInterstitialPlatform {
    static final String TAG = "ValretixAds_UniplayInterstitial";
    final String mAppkey;
    Activity mActivity;
    InterstitialAd mInterstitialAd;
    InterstitialAdEventListener mListener;
    String mOurBlockId;
    int statusCode;
    long timeStamp;

    public UniplayInterstitial(String appKey, String appSecret, String thirdBlockId) {
        // Only appKey is kept; appSecret and thirdBlockId are not stored.
        super("Uniplay", "6.0.2");
        this.mAppkey = appKey;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mActivity = activity;
        mOurBlockId = ourBlockId;
        mListener = listener;
        activity.runOnUiThread(new UniplayLoadTask(this));
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(new UniplayShowTask(this, activity));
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
