/*
 * Moves a preloaded Baidu banner into the caller's container and makes it visible. The banner view
 * is detached from any parent, the BAVContainer fills the container, and the banner is added
 * centred at the container's width with a height from getBannerHeight. It sets inShowingProcess so
 * that BaiduBannerAdListener.onAdShow and BaiduWindowStatusListener act, and it reports the first
 * display once through firstShowAd.
 */
package com.valretix.platform.banner;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valretix.common.utils.LogUtil;

/**
 * Banner广告加载，展示
 */
class BaiduBannerShowTask implements Runnable {

    final BaiduBanner banner;
    final ViewGroup container;

    BaiduBannerShowTask(BaiduBanner banner, ViewGroup container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public void run() {
        try {
            banner.mAdContainer.removeAllViews(); // 移除所有子视图
            // A view can have only one parent, so addView below would throw if the banner were
            // still inside an earlier container.
            if (banner.mBannerView.getParent() != null) {
                ((ViewGroup) banner.mBannerView.getParent()).removeView(banner.mBannerView);
            }
            container.setVisibility(View.VISIBLE);
            container.removeAllViews(); 
            container.addView(banner.mAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            banner.mAdContainer.removeAllViews();
            // 按容器宽度计算banner的高度
            int containerWidth = container.getWidth();
            // containerWidth is the laid-out width, which is 0 before the container has been
            // measured and laid out; getBannerHeight receives that value as is.
            int realBannerHeight = banner.getBannerHeight(containerWidth);
            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(containerWidth, realBannerHeight);
            bannerParams.gravity = Gravity.CENTER;
            banner.mAdContainer.addView(banner.mBannerView, bannerParams);
            banner.mBannerView.setVisibility(View.VISIBLE);
            banner.mAdContainer.setVisibility(View.VISIBLE); 
            banner.inShowingProcess = true;
            banner.reportEvent("14");
            // firstShowAd is set by BaiduBannerLoadTask and cleared here, so event 05 and
            // lifecycle 13 are reported from this task only for the first show after a load.
            if (banner.firstShowAd) {
                LogUtil.d("ValretixAds_BaiduBanner", "First display of baidu banner ads.");
                banner.firstShowAd = false;
                banner.reportEvent("05");
                banner.refreshLifeCycle(13);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            banner.inShowingProcess = false;
            banner.refreshLifeCycle(14, "Internal error!");
        }
    }
}
