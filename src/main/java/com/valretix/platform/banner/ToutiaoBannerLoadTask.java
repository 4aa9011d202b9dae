/*
 * Requests one Toutiao banner for the banner's block id. It obtains the shared manager from
 * ToutiaoManagerHolder, using the app key as app id along with the app name, and asks for
 * permissions when needed. It then creates the native ad loader on the activity and calls
 * loadBannerAd with a ToutiaoBannerAdListener that keeps this task.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.valretix.common.utils.PackageUtil;
import com.valretix.platform.toutiao.ToutiaoManagerHolder;

class ToutiaoBannerLoadTask implements Runnable {

    final ToutiaoBanner banner;
    final Context context;
    final Activity activity;

    ToutiaoBannerLoadTask(ToutiaoBanner banner, Context context, Activity activity) {
        this.banner = banner;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void run() {
        //  获得ToutiaoManager
        String appName = PackageUtil.getAppName(context);
        String appId = banner.getThirdAppKey();
        banner.mTTAdManager = ToutiaoManagerHolder.getInstance(appId, appName, context);
        // When no manager can be obtained, no request is made and lifecycle 12 is reported with a
        // message instead.
        if (null!= banner.mTTAdManager) {
            //  按需请求权限
            ToutiaoManagerHolder.requestPermissionIfNecessary(activity, banner.mTTAdManager);
            // 获取ToutiaoNative
            banner.mTTAdNative = banner.mTTAdManager.createAdNative(activity);
            // Asks for a single ad with deep links allowed and an accepted image size of 640 by
            // 100.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(banner.getThirdBlockId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(640, 100)
                    .setUserID("user123") //  用户id
                    .build();
            //  请求广告
            banner.mTTAdNative.loadBannerAd(adSlot, new ToutiaoBannerAdListener(this));
        } else {
            banner.refreshLifeCycle(12, "Ad platform is not available.");
        }
    }
}
