/*
 * Wraps the Oneway interstitial SDK behind the platform base class. preload records the caller's
 * block and listener, sets mStatus to 1, then on the UI thread asks the shared OnewaySDKController
 * to initialize with publishId. OnewayAdListener turns the SDK's callbacks into mStatus changes,
 * reported events and calls on the caller's listener. show only asks OWInterstitialAd to play on
 * the UI thread and does not check mStatus, so callers should wait for onCacheReady first.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;
import com.valretix.platform.thirdparty.OnewaySDKController;

import mobi.oneway.sdk.OWInterstitialAd;
import mobi.oneway.sdk.OWInterstitialAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

/**
 * Oneway interstitial video: preload initializes the SDK, and OnewayInitCallback then starts
 * OWInterstitialAd with OnewayAdListener.
 */
public class OnewayVideoInterstitial extends BaseInterstitialPlatform {
    final String publishId;
    InterstitialAdEventListener mListener;
    String mOurBlockId;
    /**
     * Set to 1 by preload, 2 on ready, 3 on show and 4 on an SDK error; click and close leave it
     * unchanged.
     */
    int mStatus;

    /**
     * Only appKey is kept, as publishId; appSecret and thirdBlockId are not stored by this class.
     */
    public OnewayVideoInterstitial(String appKey, String appSecret, String thirdBlockId) {
        super("Oneway", "1.0");
        this.publishId = appKey;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mListener = listener;
        mStatus = 1;
        activity.runOnUiThread(() -> OnewaySDKController.getInstance().init(activity, publishId, new OnewayInitCallback(this)));
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(() -> OWInterstitialAd.show(activity));
    }

    @Override
    public int getStatusCode() {
        return mStatus;
    }

    @Override
    protected String getOurBlockId() {
        return mOurBlockId;
    }

    /**
     * Reads mListener and mOurBlockId when each callback fires, so after a later preload,
     * callbacks reach the newer caller and block.
     */
    class OnewayAdListener implements OWInterstitialAdListener {
        @Override
        public void onAdReady() {
            mStatus = 2;
            reportEvent("04");
            if (mListener != null) {
                mListener.onCacheReady(mOurBlockId);
            }
        }

        @Override
        public void onAdShow(String tag) {
            mStatus = 3;
            reportEvent("05");
            if (mListener != null) {
                mListener.onAdShow(mOurBlockId, getPlatformName());
            }
        }

        @Override
        public void onAdClick(String tag) {
            reportEvent("06");
            if (mListener != null) {
                mListener.onAdClick(mOurBlockId);
            }
        }

        @Override
        public void onAdClose(String tag, OnewayAdCloseType type) {
            reportEvent("07");
            if (mListener != null) {
                mListener.onAdClose(mOurBlockId);
            }
        }

        @Override
        public void onSdkError(OnewaySdkError error, String message) {
            mStatus = 4;
            // The failure goes through the base class's callbackFailed; its text is the error's
            // string form and the message joined by one space.
            callbackFailed(mListener, mOurBlockId, ValretixAdsError.INTERNAL_ERROR, error + " " + message);
        }
    }
}
