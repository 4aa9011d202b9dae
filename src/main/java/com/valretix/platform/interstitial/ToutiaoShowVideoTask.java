/*
 * Runnable that shows the loaded Toutiao full-screen video in the given activity, carrying the
 * interstitial and both block ids for the listener it installs.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

/**
 * 展示视频任务
 */

class ToutiaoShowVideoTask implements Runnable {

    ToutiaoShowVideoTask(ToutiaoVideoInterstitial interstitial, String thirdBlockId, String ourBlockId, Activity activity) {
        this.interstitial = interstitial;
        this.thirdBlockId = thirdBlockId;
        this.ourBlockId = ourBlockId;
        this.activity = activity;
    }

    final ToutiaoVideoInterstitial interstitial;

    final String thirdBlockId;

    final String ourBlockId;

    final Activity activity;

    @Override
    public void run() {
        // Needs mTTFullScreenVideoAd, set by the load listener; the listener is attached before
        // the show call so the show's callbacks reach it.
        interstitial.mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new ToutiaoFullScreenInteractionListener(this));
        interstitial.mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
    }
}
