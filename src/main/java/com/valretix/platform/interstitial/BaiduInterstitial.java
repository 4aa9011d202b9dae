/*
 * Baidu interstitial adapter: preload records the caller's block id and listener, marks status 1
 * and runs the load task on the UI thread, and show runs the show task there too. The inner
 * listener moves status to 2 on ready, 3 on present and 4 on failure, and sends report codes 04 to
 * 07 for ready, present, click and dismiss before the matching caller callback. Failures reach the
 * caller only through callbackFailed, with no report event.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Baidu interstitial: BaiduInterstitialLoadTask builds and loads the ad, BaiduAdListener takes its
 * callbacks.
 */
public class BaiduInterstitial extends BaseInterstitialPlatform {
    static final String TAG = "ValretixAds_BaiduInterstitial";
    final String appId;
    final String thirdPartyBlockId;
    InterstitialAd mInterstitialAd;
    InterstitialAdEventListener mEventListener;
    String mOurBlockId;
    int statusCode;

    public BaiduInterstitial(String appKey, String appSecret, String thirdBlockId) {
        super("Baidu", "1.0");
        this.appId = appKey;
        this.thirdPartyBlockId = thirdBlockId;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mEventListener = listener;
        // Set before the task is posted, so getStatusCode reads 1 even before the load starts on
        // the UI thread.
        statusCode = 1;
        activity.runOnUiThread(new BaiduInterstitialLoadTask(this, activity, appId));
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(new BaiduInterstitialShowTask(this, activity));
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    protected String getOurBlockId() {
        return mOurBlockId;
    }

    /**
     * Inner class, so its callbacks update this adapter's statusCode and reach the listener set by
     * the latest preload.
     */
    class BaiduAdListener implements InterstitialAdListener {
        @Override
        public void onAdReady() {
            statusCode = 2;
            reportEvent("04");
            if (mEventListener != null) {
                mEventListener.onCacheReady(mOurBlockId);
            }
        }

        @Override
        public void onAdPresent() {
            statusCode = 3;
            reportEvent("05");
            if (mEventListener != null) {
                mEventListener.onAdShow(mOurBlockId, getPlatformName());
            }
        }

        @Override
        public void onAdClick(InterstitialAd ad) {
            reportEvent("06");
            if (mEventListener != null) {
                mEventListener.onAdClick(mOurBlockId);
            }
        }

        @Override
        public void onAdDismissed() {
            // Dismiss reports 07 but leaves statusCode at 3.
            reportEvent("07");
            if (mEventListener != null) {
                mEventListener.onAdClose(mOurBlockId);
            }
        }

        @Override
        public void onAdFailed(String reason) {
            statusCode = 4;
            callbackFailed(mEventListener, mOurBlockId, ValretixAdsError.INTERNAL_ERROR, reason);
        }
    }
}
