package com.valretix.platform.interstitial;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * GDT unified interstitial: preload builds and loads mUnifiedInterstitialAD with this as its
 * listener; GDT2InterstitialShowTask shows it through showAd.
 */
public class GDT2Interstitial extends BaseInterstitialPlatform implements UnifiedInterstitialADListener {
    final String appId;
    final String thirdBlockId;
    UnifiedInterstitialAD mUnifiedInterstitialAD;
    InterstitialAdEventListener mListener;
    String mOurBlockId;
    int statusCode;

    public GDT2Interstitial(String appKey, String appSecret, String thirdBlockId) {
        super("GDT2", "1.0");
        this.appId = appKey;
        this.thirdBlockId = thirdBlockId;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mListener = listener;
        statusCode = 1;
        activity.runOnUiThread(() -> {
            mUnifiedInterstitialAD = new UnifiedInterstitialAD(activity, appId, thirdBlockId, this);
            mUnifiedInterstitialAD.loadAD();
        });
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(new GDT2InterstitialShowTask(this, activity));
    }

    void showAd(Activity activity) {
        mUnifiedInterstitialAD.show(activity);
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
        reportEvent("07");
        if (mListener != null) {
            mListener.onAdClose(mOurBlockId);
        }
    }
}
