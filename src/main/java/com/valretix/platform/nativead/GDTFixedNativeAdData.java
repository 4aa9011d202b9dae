/*
 * Adapts one GDT NativeUnifiedADData to FixedNativeAdData, and its getters read straight from it.
 * bindView makes this object the SDK's event listener before binding the view. Exposures and
 * clicks of that view then return here as AdEvents sent through the platform.
 */
package com.valretix.platform.nativead;

import android.view.View;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.valretix.ads.api.FixedNativeAdData;
import com.valretix.core.strategy.AdEvent;

/**
 * A GDT unified native ad for the caller; its exposure (type 4) and clicks (type 5) go to the
 * platform with this as first extra.
 */
class GDTFixedNativeAdData implements FixedNativeAdData, NativeADEventListener {
    private final AbstractFixedNativePlatform platform;
    private final NativeUnifiedADData nativeUnifiedADData;

    GDTFixedNativeAdData(AbstractFixedNativePlatform platform, NativeUnifiedADData nativeUnifiedADData) {
        this.platform = platform;
        this.nativeUnifiedADData = nativeUnifiedADData;
    }

    NativeUnifiedADData getNativeUnifiedADData() {
        return nativeUnifiedADData;
    }

    @Override public String getTitle() {
        return nativeUnifiedADData.getTitle();
    }

    @Override public String getDesc() {
        return nativeUnifiedADData.getDesc();
    }

    @Override public String getImageUrl() {
        return nativeUnifiedADData.getImgUrl();
    }

    @Override public void bindView(View adView) {
        // Registered before binding, so events raised for the bound view reach this object.
        nativeUnifiedADData.setNativeAdEventListener(this);
        nativeUnifiedADData.bindAdToView(adView);
    }

    @Override public void onADExposed() {
        // platform.onEvent drops the event when no AdEventListener is set.
        platform.onEvent(new AdEvent(4, this));
    }

    @Override public void onADClicked() {
        platform.onEvent(new AdEvent(5, this));
    }
}
