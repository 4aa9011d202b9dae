/*
 * Uniplay banner adapter whose load task initialises the SDK, with a listener and a show task
 * sharing the view, container and completion flag kept here.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.uniplay.adsdk.AdView;

public class UniplayBanner extends BaseBannerPlatform {
    UniplayBannerAdListener mAdListener;
    AdView mBannerView;
    BAVContainer mAdContainer;
    boolean preloadCompleted;

    public UniplayBanner(String thirdAppKey, String thirdBlockId, int interval) {
        super("Uniplay", "1.0", thirdAppKey, thirdBlockId, interval);
    }

    @Override
    Runnable loadTask(Activity activity) {
        mAdListener = new UniplayBannerAdListener(this, activity);
        // Reset before each load so a flag left by an earlier load does not carry over.
        preloadCompleted = false;
        return new UniplayBannerInitTask(this, activity);
    }

    @Override
    Runnable showTask(ViewGroup container) {
        return new UniplayBannerShowTask(this, container);
    }
}
