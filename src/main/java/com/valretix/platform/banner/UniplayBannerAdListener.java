/*
 * Turns Uniplay ad view callbacks into banner lifecycle updates and event reports.
 * UniplayBannerInitTask loads the ad in a hidden container attached to the activity's content
 * root, so the first onAdShow counts as load completion. That first call detaches mAdContainer
 * from the root and sets preloadCompleted. Later onAdShow calls count as real displays. Errors and
 * clicks are forwarded directly.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.valretix.common.utils.LogUtil;

class UniplayBannerAdListener implements com.uniplay.adsdk.g {
    final UniplayBanner banner;
    final Activity activity;

    UniplayBannerAdListener(UniplayBanner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void onAdError(String message) {
        LogUtil.d("ValretixAds_UniplayBanner", "Load ad failure: " + message);
        this.banner.refreshLifeCycle(12);
    }

    @Override
    public void onAdClick() {
        this.banner.reportEvent("06");
        this.banner.reportClick();
    }

    @Override
    public void onAdShow(Object ad) {
        // The first show callback only marks the preload as finished
        if (!this.banner.preloadCompleted) {
            this.banner.preloadCompleted = true;
            // If removal fails it is only logged, and the preload still counts as complete, so the
            // lifecycle update with 11 and the event report still run.
            try {
                ((ViewGroup) this.activity.findViewById(android.R.id.content)).removeView(this.banner.mAdContainer);
            } catch (Throwable unused) {
                LogUtil.e("ValretixAds_UniplayBanner", "Failed to remove BannerView form activity root view.");
            }
            this.banner.refreshLifeCycle(11);
            this.banner.reportEvent("04");
            return;
        }
        LogUtil.i("ValretixAds_UniplayBanner", "BannerContainer Width : " + this.banner.mAdContainer.getWidth());
        LogUtil.i("ValretixAds_UniplayBanner", "BannerContainer Height : " + this.banner.mAdContainer.getHeight());
        LogUtil.d("ValretixAds_UniplayBanner", "Load ad success.");
        this.banner.reportEvent("05");
        this.banner.refreshLifeCycle(13);
    }
}
