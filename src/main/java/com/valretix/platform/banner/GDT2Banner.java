/*
 * Reuses GDTBanner's ids, reporting and callback handling under the platform name "GDT2",
 * replacing only the tasks that load and show.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * GDT unified banner: loads and shows through its own Tasks and takes GDTBanner's callbacks.
 */
public class GDT2Banner extends GDTBanner {
    UnifiedBannerView mUnifiedBannerView;

    public GDT2Banner(String thirdAppKey, String thirdBlockId, int interval) {
        super("GDT2", thirdAppKey, thirdBlockId, interval);
    }

    @Override
    Runnable loadTask(Activity activity) {
        return new GDT2BannerLoadTask(this, activity);
    }

    @Override
    Runnable showTask(ViewGroup container) {
        return new GDT2BannerShowTask(this, container);
    }

    /**
     * Adds no methods: BannerListener's inherited callbacks satisfy the unified listener
     * interface, and each instance stays tied to its banner.
     */
    class UnifiedBannerListener extends BannerListener implements UnifiedBannerADListener {
    }
}
