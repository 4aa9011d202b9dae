/*
 * Toutiao banner adapter: the load task gets both the application context and the activity, the
 * show task the container and the activity kept by preload; the SDK objects and isShow are shared
 * state those tasks fill.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

public class ToutiaoBanner extends BaseBannerPlatform {
    static final String TAG = "ValretixAds_ToutiaoBanner";
    TTAdManager mTTAdManager;
    TTAdNative mTTAdNative;
    TTBannerAd mTTBannerAd;
    boolean isShow;

    public ToutiaoBanner(String thirdAppKey, String thirdBlockId, int interval) {
        super("Toutiao", "1.0", thirdAppKey, thirdBlockId, interval);
    }

    @Override
    Runnable loadTask(Activity activity) {
        return new ToutiaoBannerLoadTask(this, activity.getApplicationContext(), activity);
    }

    @Override
    Runnable showTask(ViewGroup container) {
        return new ToutiaoBannerShowTask(this, container, mActivity);
    }

    /**
     * Rounds half up: 50 dp at density 2.75 gives 137.5 + 0.5 = 138 px.
     */
    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
