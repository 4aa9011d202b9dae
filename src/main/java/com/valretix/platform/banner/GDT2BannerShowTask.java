/*
 * Reports event 14, then shows the loaded UnifiedBannerView by making the container visible and
 * making the view its only child, filling it.
 */
package com.valretix.platform.banner;

import android.view.View;
import android.view.ViewGroup;

class GDT2BannerShowTask implements Runnable {

    final GDT2Banner banner;
    final ViewGroup container;

    GDT2BannerShowTask(GDT2Banner banner, ViewGroup container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public void run() {
        banner.reportEvent("14");
        container.setVisibility(View.VISIBLE);
        container.removeAllViews(); // 移除所有子视图
        // addView throws if the view still has another parent; clearing the container first covers
        // only the case where that parent is this same container.
        container.addView(banner.mUnifiedBannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
