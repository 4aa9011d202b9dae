/*
 * Reports event 14, makes the container visible and replaces its children with the loaded
 * BannerView. The view is added without explicit layout params, so its existing params or else the
 * container's defaults apply.
 */
package com.valretix.platform.banner;

import android.view.View;
import android.view.ViewGroup;

class GDTBannerShowTask implements Runnable {

    final GDTBanner banner;
    final ViewGroup container;

    GDTBannerShowTask(GDTBanner banner, ViewGroup container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public void run() {
        banner.reportEvent("14");
        container.setVisibility(View.VISIBLE);
        container.removeAllViews(); // 移除所有子视图
        container.addView(banner.mBannerView);
    }
}
