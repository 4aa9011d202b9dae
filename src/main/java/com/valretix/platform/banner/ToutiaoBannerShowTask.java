/*
 * Puts a loaded Toutiao banner into the caller's container, so run() needs mTTBannerAd already set
 * by a successful load. It sets the ad's slide interval and its interaction and dislike listeners.
 * It then replaces the container's children with the banner view at a fixed 320x50 dp size.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valretix.common.utils.LogUtil;

class ToutiaoBannerShowTask implements Runnable {
    final ToutiaoBanner banner;
    final ViewGroup container;
    final Activity activity;

    ToutiaoBannerShowTask(ToutiaoBanner banner, ViewGroup container, Activity activity) {
        this.banner = banner;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void run() {
        View bannerView = this.banner.mTTBannerAd.getBannerView();
        if (bannerView == null) {
            LogUtil.w(ToutiaoBanner.TAG, "AD is ready, but view is null");
            this.banner.refreshLifeCycle(14, "AD is ready, but view is null");
            return;
        }
        this.banner.reportEvent("14");
        // Reset here so the interaction listener reports the next onAdShow once for this display.
        this.banner.isShow = false;
        this.banner.mTTBannerAd.setSlideIntervalTime(this.banner.getRealInterval());
        this.banner.mTTBannerAd.setBannerInteractionListener(new ToutiaoBannerInteractionListener(this));
        this.banner.mTTBannerAd.setShowDislikeIcon(new ToutiaoDislikeListener(this));
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(this.banner.dp2px(this.activity, 320.0f), this.banner.dp2px(this.activity, 50.0f)));
        // Clearing first leaves the banner view as the container's only child, even when run() is
        // repeated.
        this.container.removeAllViews();
        this.container.setVisibility(View.VISIBLE);
        this.container.addView(bannerView);
    }
}
