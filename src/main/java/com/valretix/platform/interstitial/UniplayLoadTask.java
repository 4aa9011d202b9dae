/*
 * Starts a Uniplay interstitial load. The first run creates the SDK ad object and its listener,
 * and later runs reuse them. A reload goes ahead only when more than seven seconds have passed
 * since the last one; otherwise it logs a warning and returns without touching state. Each load
 * that proceeds reports event 03, sets statusCode to 1 and records timeStamp.
 */
package com.valretix.platform.interstitial;

import com.valretix.adutil.network.ReportHelper;
import com.valretix.common.utils.LogUtil;
import com.uniplay.adsdk.InterstitialAd;

/**
 * Uniplay请求广告任务
 */

class UniplayLoadTask implements Runnable {

    UniplayLoadTask(UniplayInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    final UniplayInterstitial interstitial;

    @Override
    public void run() {
        if (interstitial.mInterstitialAd == null) {
            ReportHelper.Builder builder = new ReportHelper.Builder()
                    .setEventType("03")
                    .setDspId("Uniplay")
                    .setDspVersion("6.0.2");
            ReportHelper.getInstance().reportInterstitial(builder);

            interstitial.mInterstitialAd = new InterstitialAd(interstitial.mActivity, interstitial.mAppkey);
            interstitial.mInterstitialAd.setInterstitialAdListener(new UniplayInterstitialListener(this));
        } else {
            long currentTime = System.currentTimeMillis();
            // 1000 * 7 is 7000 ms. With timeStamp 10000 and now 15000 the gap is 5000, so the
            // request is dropped; at 17001 it proceeds.
            if (currentTime - interstitial.timeStamp > 1000 * 7) {
                ReportHelper.Builder builder = new ReportHelper.Builder()
                        .setEventType("03")
                        .setDspId("Uniplay")
                        .setDspVersion("6.0.2");
                ReportHelper.getInstance().reportInterstitial(builder);

            } else {
                LogUtil.w(UniplayInterstitial.TAG, "Uniplay must request interval 7 seconds!!!");
                return;
            }
        }
        interstitial.statusCode = 1;
        interstitial.timeStamp = System.currentTimeMillis();
        interstitial.mInterstitialAd.loadInterstitialAd();
    }
}
