/*
 * Routes a container close to closeBannerAd on the banner held by the BaiduBannerLoadTask that
 * created this listener.
 */
package com.valretix.platform.banner;

class BannerCloseListener implements BannerCloseCallback {

    final BaiduBannerLoadTask task;
    BannerCloseListener(BaiduBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClosed() {
        task.banner.closeBannerAd();
    }
}
