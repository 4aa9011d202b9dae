/*
 * Stand-in for the 4399 ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.b.b;

public class AdUnionBanner {
    /**
     * Posts onBannerLoaded with the banner view, or onBannerFailed for an empty code.
     */
    public void loadBanner(final Activity activity, final String code, final b listener) {
        AdUnionSDK.post(() -> {
            if (TextUtils.isEmpty(code)) {
                listener.onBannerFailed("empty code");
            } else {
                listener.onBannerLoaded(AdUnionSDK.adView(activity, listener::onBannerClicked));
            }
        });
    }
}
