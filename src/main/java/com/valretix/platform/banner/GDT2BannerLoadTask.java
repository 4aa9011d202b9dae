/*
 * Creates the UnifiedBannerView for the banner's app key and block id with the banner's inner
 * listener. It uses the default download-confirm policy and starts loading; GDT2BannerShowTask
 * attaches the same view later.
 */
package com.valretix.platform.banner;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;

class GDT2BannerLoadTask implements Runnable {

    final GDT2Banner banner;
    final Activity activity;

    GDT2BannerLoadTask(GDT2Banner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void run() {
        banner.mUnifiedBannerView = new UnifiedBannerView(activity, banner.getThirdAppKey(),
            banner.getThirdBlockId(), banner.new UnifiedBannerListener());
        banner.mUnifiedBannerView.setDownConfirmPolicy(DownAPPConfirmPolicy.Default);
        banner.mUnifiedBannerView.loadAD();
    }
}
