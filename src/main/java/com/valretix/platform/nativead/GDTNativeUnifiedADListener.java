/*
 * Turns the result of one GDT load into the platform's status and an AdEvent for the listener
 * given at construction.
 */
package com.valretix.platform.nativead;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.NativeUnifiedADListener;
import com.valretix.ads.api.AdError;
import com.valretix.common.utils.LogUtil;
import com.valretix.core.strategy.AdEvent;
import com.valretix.core.strategy.AdEventListener;

import java.util.List;

/**
 * Hands GDT's loaded ads to the caller as GDTFixedNativeAdData (type 1), its failure as type -1.
 */
class GDTNativeUnifiedADListener implements NativeUnifiedADListener {
    private static final String TAG = "ValretixAds_GDTNativeUnifiedADListener";
    private final AbstractFixedNativePlatform platform;
    /**
     * Events go straight to this listener rather than through platform.onEvent; when it is null
     * they are dropped.
     */
    private final AdEventListener adEventListener;

    GDTNativeUnifiedADListener(AbstractFixedNativePlatform platform, AdEventListener adEventListener) {
        this.platform = platform;
        this.adEventListener = adEventListener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Keeps the SDK's order; an empty list still sets status 2 and sends a type-1 event with
        // zero ads.
        Object[] ads = new Object[list.size()];
        for (int i = 0; i < ads.length; i++) {
            ads[i] = new GDTFixedNativeAdData(platform, list.get(i));
        }
        // Set before the event, so a listener reading getStatusCode already sees ready.
        platform.setStatusCode(2);
        if (adEventListener != null) {
            adEventListener.onEvent(new AdEvent(1, ads));
        }
    }

    @Override
    public void onNoAD(int errorCode, String errorMsg) {
        LogUtil.w(TAG, "onNoAD: " + errorCode + " " + errorMsg);
        // Likewise set before the type -1 event reaches the listener.
        platform.setStatusCode(4);
        if (adEventListener != null) {
            adEventListener.onEvent(new AdEvent(-1, new AdError(errorCode, errorMsg)));
        }
    }
}
