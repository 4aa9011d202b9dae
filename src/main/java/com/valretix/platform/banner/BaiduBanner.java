/*
 * Baidu banner adapter: preparing the load task also builds a fresh BaiduBannerAdListener, and the
 * show task places the banner in the caller's container; the views and flags here are state those
 * tasks and the listener share.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.AdView;

public class BaiduBanner extends BaseBannerPlatform {
    BaiduBannerAdListener mAdListener;
    AdView mBannerView;
    BAVContainer mAdContainer;
    boolean inPreloadProcess;
    boolean inShowingProcess;
    boolean firstShowAd;

    public BaiduBanner(String thirdAppKey, String thirdBlockId, int interval) {
        super("Baidu", "1.0", thirdAppKey, thirdBlockId, interval);
    }

    @Override
    Runnable loadTask(Activity activity) {
        mAdListener = new BaiduBannerAdListener(this, activity);
        return new BaiduBannerLoadTask(this, activity);
    }

    @Override
    Runnable showTask(ViewGroup container) {
        return new BaiduBannerShowTask(this, container);
    }

    /**
     * The banner keeps the 320:50 shape of a standard banner.
     */
    int getBannerHeight(int width) {
        // Integer division truncates: width 720 gives 720 * 50 / 320 = 112.
        return width * 50 / 320;
    }
}
