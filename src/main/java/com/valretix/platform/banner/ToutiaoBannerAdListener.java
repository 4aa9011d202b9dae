/*
 * Receives the result of a Toutiao banner load request and passes it to the owning banner through
 * loadTask. A loaded ad is stored in mTTBannerAd, an event is reported and the lifecycle is
 * refreshed with 11. An error refreshes the lifecycle with 12 and the SDK message.
 */
package com.valretix.platform.banner;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.valretix.common.utils.LogUtil;

class ToutiaoBannerAdListener implements TTAdNative.BannerAdListener {
    final ToutiaoBannerLoadTask loadTask;

    ToutiaoBannerAdListener(ToutiaoBannerLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onError(int code, String message) {
        // Error 40018 gets an extra error log under "tag_valretix". Every error still goes through
        // the warning and lifecycle update below.
        if (code == 40018) {
            Log.e("tag_valretix", "Toutiao: The package names do not match." + message);
        }
        LogUtil.w(ToutiaoBanner.TAG, "onError, errorCode " + code + ", msg " + message);
        this.loadTask.banner.refreshLifeCycle(12, message);
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        LogUtil.d(ToutiaoBanner.TAG, "onBannerAdLoad");
        // ToutiaoBannerShowTask reads mTTBannerAd without a null check, so this callback must have
        // stored the ad before any show runs.
        this.loadTask.banner.mTTBannerAd = ad;
        this.loadTask.banner.reportEvent("04");
        this.loadTask.banner.refreshLifeCycle(11);
    }
}
