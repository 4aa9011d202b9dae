/*
 * GDT interstitial adapter that is itself the SDK listener: preload stores the caller's block id
 * and listener, sets status 1, and builds and loads a new ad on the UI thread. The callbacks then
 * move the status to 2 on receive, 3 on exposure and 4 on no ad, and send report codes 04 to 07
 * for receive, exposure, click and close before telling the caller. The package-private
 * constructor lets GDT2Interstitial reuse the fields and callbacks under another name.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * GDT interstitial: preload builds and loads mInterstitialAD with this as its listener;
 * GDTInterstitialShowTask shows it. GDT2Interstitial takes the same callbacks.
 */
public class GDTInterstitial extends BaseInterstitialPlatform implements InterstitialADListener {
    final String appId;
    final String thirdBlockId;
    InterstitialAD mInterstitialAD;
    InterstitialAdEventListener mListener;
    String mOurBlockId;
    int statusCode;

    public GDTInterstitial(String appKey, String appSecret, String thirdBlockId) {
        this(appKey, thirdBlockId, "GDT", "1.0");
    }

    /**
     * Takes the platform name and version so a subclass can report under its own.
     */
    GDTInterstitial(String appKey, String thirdBlockId, String platformName, String platformVersion) {
        super(platformName, platformVersion);
        this.appId = appKey;
        this.thirdBlockId = thirdBlockId;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mListener = listener;
        statusCode = 1;
        activity.runOnUiThread(() -> {
            mInterstitialAD = new InterstitialAD(activity, appId, thirdBlockId);
            // Set before loadAD, so the callbacks of this load reach this object.
            mInterstitialAD.setADListener(this);
            mInterstitialAD.loadAD();
        });
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(new GDTInterstitialShowTask(this, activity));
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    protected String getOurBlockId() {
        return mOurBlockId;
    }

    @Override
    public void onADReceive() {
        statusCode = 2;
        reportEvent("04");
        if (mListener != null) {
            mListener.onCacheReady(mOurBlockId);
        }
    }

    @Override
    public void onNoAD(String message) {
        statusCode = 4;
        callbackFailed(mListener, mOurBlockId, ValretixAdsError.INTERNAL_ERROR, message);
    }

    @Override
    public void onADExposure() {
        statusCode = 3;
        reportEvent("05");
        if (mListener != null) {
            mListener.onAdShow(mOurBlockId, getPlatformName());
        }
    }

    @Override
    public void onADClicked() {
        reportEvent("06");
        if (mListener != null) {
            mListener.onAdClick(mOurBlockId);
        }
    }

    @Override
    public void onADClosed() {
        // Close reports 07 but leaves statusCode at 3, as it was after exposure.
        reportEvent("07");
        if (mListener != null) {
            mListener.onAdClose(mOurBlockId);
        }
    }
}
