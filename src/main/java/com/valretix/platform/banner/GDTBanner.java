/*
 * GDT banner adapter: tasks load and show mBannerView, and BannerListener turns the SDK's
 * callbacks into report events, the lifecycle codes 11, 12 and 13, and clicks for the caller. The
 * package-private constructor lets GDT2Banner reuse all of this under its own platform name.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.valretix.common.utils.LogUtil;

public class GDTBanner extends BaseBannerPlatform {
    static final String TAG = "ValretixAds_GDTBanner";
    BannerView mBannerView;

    public GDTBanner(String thirdAppKey, String thirdBlockId, int interval) {
        this("GDT", thirdAppKey, thirdBlockId, interval);
    }

    GDTBanner(String platformName, String thirdAppKey, String thirdBlockId, int interval) {
        super(platformName, "1.0", thirdAppKey, thirdBlockId, interval);
    }

    @Override
    Runnable loadTask(Activity activity) {
        return new GDTBannerLoadTask(this, activity);
    }

    @Override
    Runnable showTask(ViewGroup container) {
        return new GDTBannerShowTask(this, container);
    }

    /**
     * Non-static inner class, so its callbacks act on the enclosing banner's listener, block id
     * and container.
     */
    class BannerListener implements BannerADListener {
        @Override
        public void onNoAD(String message) {
            LogUtil.w(TAG, "onNoAD: " + message);
            refreshLifeCycle(12, message);
        }

        @Override
        public void onADReceive() {
            reportEvent("04");
            refreshLifeCycle(11);
        }

        @Override
        public void onADExposure() {
            reportEvent("05");
            refreshLifeCycle(13);
        }

        @Override
        public void onADClicked() {
            reportEvent("06");
            reportClick();
        }

        @Override
        public void onADClosed() {
            // Goes through closeBannerAd, so closing a banner not currently in a container is
            // ignored and sends no 07 report.
            closeBannerAd();
        }
    }
}
