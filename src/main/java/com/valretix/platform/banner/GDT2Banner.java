package com.valretix.platform.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.valretix.common.utils.LogUtil;

public class GDT2Banner extends BaseBannerPlatform {
    static final String TAG = "ValretixAds_GDT2Banner";
    UnifiedBannerView mUnifiedBannerView;

    public GDT2Banner(String thirdAppKey, String thirdBlockId, int interval) {
        super("GDT2", "1.0", thirdAppKey, thirdBlockId, interval);
    }

    @Override
    Runnable loadTask(Activity activity) {
        return new GDT2BannerLoadTask(this, activity);
    }

    @Override
    Runnable showTask(ViewGroup container) {
        return new GDT2BannerShowTask(this, container);
    }

    class UnifiedBannerListener implements UnifiedBannerADListener {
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
    }
}
