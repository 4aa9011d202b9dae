/*
 * Reacts to window attach and detach of the Baidu banner container; a detach closes the banner
 * only while a show is in progress.
 */
package com.valretix.platform.banner;

import com.valretix.common.utils.LogUtil;

class BaiduWindowStatusListener implements IWindowStatusListener {

    final BaiduBannerLoadTask task;
    BaiduWindowStatusListener(BaiduBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onAttachToWindow() {
        LogUtil.i("ValretixAds_BaiduBanner", "The banner ad view is attached to window.");
    }

    @Override
    public void onDetachFromWindow() {
        LogUtil.i("ValretixAds_BaiduBanner", "The banner ad view is detached from window: " + task.banner.mBannerView);
        // During preload, onAdReady detaches the container before BaiduBannerShowTask sets
        // inShowingProcess, so that detach does not close the ad.
        if (task.banner.inShowingProcess) { 
            task.banner.closeBannerAd();
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {}
}
