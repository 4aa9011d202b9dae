package com.valretix.platform.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valretix.adutil.network.ReportHelper;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.BannerLifeCycleListener;

/**
 * What every banner adapter shares: its ids and refresh interval, the report of its events, and
 * the lifecycle codes and clicks that reach the caller's listener. The adapter keeps its own state
 * in package-private fields that its Tasks and Listeners read.
 */
public abstract class BaseBannerPlatform {
    private final String platformName;
    private final String platformVersion;
    private final String thirdAppKey;
    private final String thirdBlockId;
    private final int interval;
    Activity mActivity;
    String mOurBlockId;
    BannerLifeCycleListener mListener;
    /**
     * The caller's container while the banner is shown in it.
     */
    ViewGroup mContainer;

    BaseBannerPlatform(String platformName, String platformVersion, String thirdAppKey, String thirdBlockId, int interval) {
        this.platformName = platformName;
        this.platformVersion = platformVersion;
        this.thirdAppKey = thirdAppKey;
        this.thirdBlockId = thirdBlockId;
        this.interval = interval;
    }

    /**
     * Loads a banner for ourBlockId; its lifecycle codes and clicks reach listener.
     */
    public void preload(Activity activity, String ourBlockId, BannerLifeCycleListener listener) {
        mActivity = activity;
        mOurBlockId = ourBlockId;
        mListener = listener;
        activity.runOnUiThread(loadTask(activity));
    }

    /**
     * Shows the loaded banner in container, in place of what it holds.
     */
    public void show(ViewGroup container) {
        Runnable task = showTask(container);
        mActivity.runOnUiThread(() -> {
            // Views the task moves may leave a window: that closes no banner.
            mContainer = null;
            task.run();
            mContainer = container;
        });
    }

    public void close() {
        mActivity.runOnUiThread(this::closeBannerAd);
    }

    abstract Runnable loadTask(Activity activity);

    abstract Runnable showTask(ViewGroup container);

    String getThirdAppKey() {
        return thirdAppKey;
    }

    String getThirdBlockId() {
        return thirdBlockId;
    }

    /**
     * Seconds between two ads: 0 for none, otherwise kept within the 30 to 120 s banners rotate at.
     */
    int getRealInterval() {
        return interval <= 0 ? 0 : Math.max(30, Math.min(120, interval));
    }

    void refreshLifeCycle(int code) {
        refreshLifeCycle(code, null);
    }

    void refreshLifeCycle(int code, String message) {
        LogUtil.d("ValretixAds_" + platformName + "Banner", "lifecycle " + code + " " + message);
        if (mListener != null) {
            mListener.onLifeCycle(code, message);
        }
    }

    void reportClick() {
        if (mListener != null) {
            mListener.onAdClick();
        }
    }

    void reportEvent(String eventType) {
        ReportHelper.getInstance().reportBanner(new ReportHelper.Builder()
                .setEventType(eventType)
                .setDspId(platformName)
                .setDspVersion(platformVersion)
                .setBlockId(mOurBlockId));
    }

    /**
     * Takes a shown banner down: hides the caller's container and reports the close. A banner not
     * shown is left as it is.
     */
    void closeBannerAd() {
        ViewGroup container = mContainer;
        if (container == null) {
            return;
        }
        mContainer = null;
        container.setVisibility(View.GONE);
        reportEvent("07");
    }
}
