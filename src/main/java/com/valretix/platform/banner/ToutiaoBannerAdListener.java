package com.valretix.platform.banner;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.valretix.common.utils.LogUtil;

/**
 * Receives the Toutiao banner load result and passes it to the owning banner through the load
 * task.
 */
class ToutiaoBannerAdListener implements TTAdNative.BannerAdListener {
    final ToutiaoBannerLoadTask loadTask;

    ToutiaoBannerAdListener(ToutiaoBannerLoadTask toutiaoBannerLoadTask) {
        this.loadTask = toutiaoBannerLoadTask;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.BannerAdListener
    public void onError(int i, String str) {
        // Error 40018 gets an extra error log under "tag_valretix". Every error still goes through
        // the warning and lifecycle update below.
        if (i == 40018) {
            Log.e("tag_valretix", "Toutiao: The package names do not match." + str);
        }
        LogUtil.w(ToutiaoBanner.TAG, "onError, errorCode " + i + ", msg " + str);
        this.loadTask.banner.refreshLifeCycle(12, str);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.BannerAdListener
    public void onBannerAdLoad(TTBannerAd tTBannerAd) {
        LogUtil.d(ToutiaoBanner.TAG, "onBannerAdLoad");
        // The ad is stored before refreshLifeCycle(11) runs, so mTTBannerAd is already set when
        // the lifecycle changes.
        this.loadTask.banner.mTTBannerAd = tTBannerAd;
        this.loadTask.banner.reportEvent("04");
        this.loadTask.banner.refreshLifeCycle(11);
    }
}
