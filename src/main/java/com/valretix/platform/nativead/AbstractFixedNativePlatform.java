package com.valretix.platform.nativead;

import android.app.Activity;

import com.valretix.adutil.network.ReportHelper;
import com.valretix.ads.api.AdSlot;
import com.valretix.core.config.ConfigContainer;
import com.valretix.core.strategy.AdEvent;
import com.valretix.core.strategy.AdEventListener;

/**
 * What every fixed native platform shares: its keys, its status (1 loading, 2 ready, 4 failed),
 * the report of its events and the hand-over of its events to the caller's AdEventListener.
 */
public abstract class AbstractFixedNativePlatform {
    private final ConfigContainer.BaseBiddingConfig config;
    private AdEventListener adEventListener;
    private int statusCode;
    private String ourBlockId;

    protected AbstractFixedNativePlatform(ConfigContainer.BaseBiddingConfig config) {
        this.config = config;
    }

    abstract String getPlatformSDKVersion();

    public abstract boolean isEnable();

    public abstract boolean isSupport(AdSlot adSlot);

    /**
     * Loads ads for adSlot; they reach the AdEventListener. The base has nothing to prepare.
     */
    public void loadAd(Activity activity, AdSlot adSlot) {
    }

    public void onEvent(AdEvent adEvent) {
        if (adEventListener != null) {
            adEventListener.onEvent(adEvent);
        }
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    AdEventListener getAdEventListener() {
        return adEventListener;
    }

    String getThirdPartyAppKey() {
        return config.getThirdPartyAppKey();
    }

    String getThirdPartyBlockId() {
        return config.getThirdPartyBlockId();
    }

    public int getStatusCode() {
        return statusCode;
    }

    void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    void setOurBlockId(String ourBlockId) {
        this.ourBlockId = ourBlockId;
    }

    void reportEvent(String eventType) {
        ReportHelper.getInstance().reportNative(new ReportHelper.Builder()
                .setEventType(eventType)
                .setDspId(getClass().getSimpleName())
                .setDspVersion(getPlatformSDKVersion())
                .setBlockId(ourBlockId));
    }
}
