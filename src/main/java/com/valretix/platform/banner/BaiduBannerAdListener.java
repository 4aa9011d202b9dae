/*
 * Turns Baidu AdView callbacks into lifecycle codes and event reports on the owning BaiduBanner.
 * It reads and clears the inPreloadProcess and inShowingProcess flags that BaiduBannerLoadTask and
 * BaiduBannerShowTask set. onAdReady also detaches the preload container that BaiduBannerLoadTask
 * put on the activity's content root.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.valretix.common.utils.LogUtil;

import org.json.JSONObject;

/**
 * Banner广告加载，展示的监听
 */
class BaiduBannerAdListener implements AdViewListener {

    final BaiduBanner banner;
    final Activity activity;

    BaiduBannerAdListener(BaiduBanner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void onAdSwitch() {

        LogUtil.d("ValretixAds_BaiduBanner", "The ads success switch.");
    }

    /**
     * 物料加载成功回调。
     *
     * 展示成功以 {@link #onAdShow(JSONObject)} 的回调为准。
     *
     * @param adView 广告view
     */
    @Override
    public void onAdReady(AdView adView) {
        LogUtil.d("ValretixAds_BaiduBanner", "Load ad success.");
        // 从根布局移除预加载用的容器
        try {
            banner.mAdContainer.removeAllViews();
            ViewGroup rootView = activity.findViewById(Window.ID_ANDROID_CONTENT);
            rootView.removeView(banner.mAdContainer);
        } catch (Throwable throwable) {
            LogUtil.e("ValretixAds_BaiduBanner", "Failed to remove BannerView form activity root view.");
        }

        // The flag limits the ready report to once per preload started by BaiduBannerLoadTask;
        // later ready callbacks only detach views.
        if (banner.inPreloadProcess) {
            banner.inPreloadProcess = false;
            banner.refreshLifeCycle(11);
            banner.reportEvent("04");
        }
    }

    @Override
    public void onAdFailed(String reason) {
        LogUtil.d("ValretixAds_BaiduBanner", "Load ad failure: " + reason);
        // Clearing inShowingProcess stops onAdShow from reporting and stops
        // BaiduWindowStatusListener from closing on detach.
        banner.inShowingProcess = false;
        banner.refreshLifeCycle(12);
    }

    @Override
    public void onAdShow(JSONObject info) {   // 展示成功
        LogUtil.d("ValretixAds_BaiduBanner", "The ad on show.");
        LogUtil.e("ValretixAds_BaiduBanner", "BaiduBannerView width: " + banner.mBannerView.getWidth() + ", height: " + banner.mBannerView.getHeight());
        // Only shows after BaiduBannerShowTask set inShowingProcess are reported; a show during
        // preload is ignored.
        if (banner.inShowingProcess) {
            LogUtil.d("ValretixAds_BaiduBanner", "Display ad success.");
            banner.refreshLifeCycle(13);
            banner.reportEvent("05");
        }
    }

    @Override
    public void onAdClick(JSONObject info) {
        LogUtil.d("ValretixAds_BaiduBanner", "The ad clicked.");
        banner.reportClick();
        banner.reportEvent("06");
    }

    @Override
    public void onAdClose(JSONObject info) {
        LogUtil.d("ValretixAds_BaiduBanner", "The ad closed.");
        banner.closeBannerAd();
    }
}
