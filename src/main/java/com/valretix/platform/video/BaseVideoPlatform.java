package com.valretix.platform.video;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.ReportHelper;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.VideoEventListener;

/**
 * What every rewarded-video adapter shares. An adapter keeps the public
 * (appKey, appSecret, thirdBlockId, priority) constructor that VideoPlatformManager calls by
 * reflection; its Tasks and Listeners read and set the package-private fields.
 */
public abstract class BaseVideoPlatform {
    private final String platformName;
    private final int priority;
    final String mAppKey, mAppSecret, mThirdBlockId;
    /**
     * 0 idle, 1 loading, 2 ready, 3 shown, 4 failed.
     */
    int mStatusCode;
    String mOurBlockId;
    VideoEventListener mVideoEventListener;

    BaseVideoPlatform(String platformName, String appKey, String appSecret, String thirdBlockId, int priority) {
        this.platformName = platformName;
        this.mAppKey = appKey;
        this.mAppSecret = appSecret;
        this.mThirdBlockId = thirdBlockId;
        this.priority = priority;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getPriority() {
        return priority;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    /**
     * Whether the platform has what it needs beyond its SDK classes; the adapters here need
     * nothing more.
     */
    public boolean checkEnv() {
        return true;
    }

    /**
     * Loads a video for ourBlockId on the UI thread; the outcome reaches listener.
     */
    public void preload(Activity activity, String ourBlockId, VideoEventListener listener) {
        mOurBlockId = ourBlockId;
        mVideoEventListener = listener;
        activity.runOnUiThread(loadTask(activity));
    }

    public void show(Activity activity, String ourBlockId) {
        mOurBlockId = ourBlockId;
        activity.runOnUiThread(showTask(activity));
    }

    abstract Runnable loadTask(Activity activity);

    abstract Runnable showTask(Activity activity);

    public void reportEvent(String eventType) {
        ReportHelper.getInstance().reportVideo(new ReportHelper.Builder()
                .setEventType(eventType)
                .setDspId(platformName)
                .setBlockId(mOurBlockId));
    }

    public void callbackLoadFailed(VideoEventListener listener, String ourBlockId, ValretixAdsError error, String message) {
        LogUtil.w("ValretixAds_" + platformName, "onAdLoadFailed: " + error + " " + message);
        if (listener != null) {
            listener.onAdLoadFailed(ourBlockId, error, message);
        }
    }

    void callbackLoading() {
        mStatusCode = 1;
        reportEvent("03");
    }

    void callbackLoaded() {
        mStatusCode = 2;
        reportEvent("04");
        if (mVideoEventListener != null) {
            mVideoEventListener.onAdLoaded(mOurBlockId);
        }
    }

    /**
     * A load the SDK answered with an error.
     */
    void callbackLoadError(String message) {
        mStatusCode = 4;
        callbackLoadFailed(mVideoEventListener, mOurBlockId, ValretixAdsError.INTERNAL_ERROR, message);
    }

    void callbackStarted() {
        mStatusCode = 3;
        reportEvent("05");
        if (mVideoEventListener != null) {
            mVideoEventListener.onVideoStarted(mOurBlockId, platformName);
            mVideoEventListener.onUnlockPlatform(1);
        }
    }

    /**
     * "07" on every close, "08" when the video was watched to the end.
     */
    void callbackFinished(boolean complete) {
        reportEvent("07");
        if (complete) {
            reportEvent("08");
        }
        if (mVideoEventListener != null) {
            mVideoEventListener.onVideoFinished(mOurBlockId, complete);
        }
    }

    /**
     * A show with no loaded video.
     */
    void callbackPlayFailed() {
        LogUtil.w("ValretixAds_" + platformName, "show without a loaded video");
        mStatusCode = 4;
        if (mVideoEventListener != null) {
            mVideoEventListener.onPlayFailed(mOurBlockId);
            mVideoEventListener.onUnlockPlatform(2);
        }
    }

    /**
     * Shows the loaded video through showIt, or reports a play failure when none is ready.
     */
    void showIfReady(Runnable showIt) {
        if (mStatusCode == 2) {
            showIt.run();
            reportEvent("14");
        } else {
            callbackPlayFailed();
        }
    }
}
