package com.valretix.ads.api;

import android.view.View;

/**
 * A native ad the caller lays out itself. Binding it to the caller's ad view lets the platform
 * report its exposure and the clicks on that view.
 */
public interface FixedNativeAdData {
    String getTitle();

    String getDesc();

    String getImageUrl();

    void bindView(View adView);
}
