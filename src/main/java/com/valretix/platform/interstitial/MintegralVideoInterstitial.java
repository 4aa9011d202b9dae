/*
 * Mintegral interstitial video adapter, also reported as "Mobvista": preload stores the caller's
 * block id and listener, sets status 1 and posts the load task with the app id, key and unit id.
 * show plays the video only when status is 2, ready; any other status reaches the caller as a show
 * error instead. VideoAdListener moves status to 2, 4 or 3 on load success, load failure and
 * display, and reports 04 to 07 for load, show, click and close.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Mintegral interstitial video: MintegralVideoLoadTask loads, VideoAdListener takes the callbacks
 * and clears isLoading when a load ends.
 */
public class MintegralVideoInterstitial extends BaseInterstitialPlatform {
    final String appId;
    final String appKey;
    final String unitId;
    MTGInterstitialVideoHandler mInterstitialVideoHandler;
    boolean isLoading;
    InterstitialAdEventListener mListener;
    String mOurBlockId;
    int statusCode;

    public MintegralVideoInterstitial(String appKey, String appSecret, String thirdBlockId) {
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
        activity.runOnUiThread(new MintegralVideoLoadTask(this, appId, appKey, activity, unitId));
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(() -> {
            // Any other status, such as 0 before a preload, 1 loading, 3 already shown or 4
            // failed, goes to callbackFailed with SHOW_ERROR, not to the handler.
            if (statusCode == 2) {
                mInterstitialVideoHandler.show();
            } else {
                callbackFailed(mListener, mOurBlockId, ValretixAdsError.SHOW_ERROR, "Not ready but call show()");
            }
        });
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
     * Inner class, so its callbacks update the enclosing adapter's status and reach the listener
     * from the latest preload.
     */
    class VideoAdListener implements InterstitialVideoListener {
        @Override
        public void onVideoLoadSuccess(String unitId) {
            isLoading = false;
            statusCode = 2;
            reportEvent("04");
            if (mListener != null) {
                mListener.onCacheReady(mOurBlockId);
            }
        }

        @Override
        public void onVideoLoadFail(String message) {
            isLoading = false;
            statusCode = 4;
            callbackFailed(mListener, mOurBlockId, ValretixAdsError.INTERNAL_ERROR, message);
        }

        @Override
        public void onAdShow() {
            statusCode = 3;
            reportEvent("05");
            if (mListener != null) {
                mListener.onAdShow(mOurBlockId, getPlatformName());
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            reportEvent("06");
            if (mListener != null) {
                mListener.onAdClick(mOurBlockId);
            }
        }

        /**
         * Close reports 07 and leaves status at 3, so a later show fails until a new preload
         * succeeds.
         */
        @Override
        public void onAdClose(boolean isCompleteView) {
            reportEvent("07");
            if (mListener != null) {
                mListener.onAdClose(mOurBlockId);
            }
        }
    }
}
