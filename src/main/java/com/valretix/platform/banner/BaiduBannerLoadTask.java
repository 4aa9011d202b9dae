/*
 * Prepares a Baidu banner for preloading. It initialises the SDK controller with the app key and
 * creates an AdView for the block id, wired to the banner's listener. It wraps the view in an
 * invisible BAVContainer with close and window-status listeners and attaches that container to the
 * activity's content root. It writes views and flags straight into the BaiduBanner, so it has to
 * run on the activity's UI thread.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.valretix.platform.thirdparty.BaiDuSDKController;

class BaiduBannerLoadTask implements Runnable {

    final BaiduBanner banner;
    final Activity activity;

    BaiduBannerLoadTask(BaiduBanner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void run() {
        BaiDuSDKController.getInstance().init(activity, banner.getThirdAppKey());
        banner.mBannerView = new AdView(activity, AdSize.Banner, banner.getThirdBlockId());
        banner.mBannerView.setListener(banner.mAdListener);

        banner.mAdContainer = new BAVContainer(activity);
        // Both listeners keep this task so they can reach the banner later.
        banner.mAdContainer.setOnCloseListener(new BannerCloseListener(this));
        banner.mAdContainer.setWindowStatusListener(new BaiduWindowStatusListener(this));
        banner.mAdContainer.setVisibility(View.INVISIBLE);
        banner.mAdContainer.addView(banner.mBannerView);
        // firstShowAd lets BaiduBannerShowTask report its first display. inPreloadProcess makes
        // BaiduBannerAdListener.onAdReady treat the next ready callback as the preload result.
        banner.firstShowAd = true;
        banner.inPreloadProcess = true;
        // 控制banner位于activity的最顶层
        ViewGroup rootView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        rootView.addView(banner.mAdContainer);
    }
}
