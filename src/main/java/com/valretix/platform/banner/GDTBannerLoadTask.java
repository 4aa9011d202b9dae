/*
 * Builds a GDT BannerView of size ADSize.BANNER for the banner's app key and block id. It sets the
 * refresh interval from getRealInterval and shows a close button, then attaches the banner's inner
 * listener and starts loading.
 */
package com.valretix.platform.banner;

import android.app.Activity;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

class GDTBannerLoadTask implements Runnable {

    final GDTBanner banner;
    final Activity activity;

    GDTBannerLoadTask(GDTBanner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void run() {
        banner.mBannerView = new BannerView(activity, 
                ADSize.BANNER, 
                banner.getThirdAppKey(),
                banner.getThirdBlockId());
        banner.mBannerView.setRefresh(banner.getRealInterval()); // 轮询时间间隔
        banner.mBannerView.setShowClose(true);  // 显示关闭按钮
        banner.mBannerView.setADListener(banner.new BannerListener());
        banner.mBannerView.loadAD();
    }
}
