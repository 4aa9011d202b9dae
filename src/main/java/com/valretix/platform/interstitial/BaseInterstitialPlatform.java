package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.ReportHelper;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * What every interstitial adapter shares: its platform name and SDK version, the report of its
 * events and the failure callback. The adapter keeps its own state in package-private fields that
 * its Tasks and Listeners read.
 */
public abstract class BaseInterstitialPlatform {
    private final String platformName;
    private final String platformVersion;

    protected BaseInterstitialPlatform(String platformName, String platformVersion) {
        this.platformName = platformName;
        this.platformVersion = platformVersion;
    }

    public String getPlatformName() {
        return platformName;
    }

    /**
     * Loads an ad for ourBlockId; the outcome reaches listener.
     */
    public abstract void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener);

    public abstract void show(Activity activity, String ourBlockId);

    /**
     * 1 loading, 2 ready, 3 shown, 4 failed.
     */
    public abstract int getStatusCode();

    /**
     * The caller's block id of the ad in hand, for the reports.
     */
    protected abstract String getOurBlockId();

    public void reportEvent(String eventType) {
        ReportHelper.getInstance().reportInterstitial(new ReportHelper.Builder()
                .setEventType(eventType)
                .setDspId(platformName)
                .setDspVersion(platformVersion)
                .setBlockId(getOurBlockId()));
    }

    public void callbackFailed(InterstitialAdEventListener listener, String ourBlockId, ValretixAdsError error, String message) {
        LogUtil.w("ValretixAds_" + platformName, "onAdFailed: " + error + " " + message);
        if (listener != null) {
            listener.onAdFailed(ourBlockId, error, message);
        }
    }
}
