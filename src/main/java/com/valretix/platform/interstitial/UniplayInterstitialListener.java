/*
 * Receives Uniplay interstitial callbacks for the interstitial held by a UniplayLoadTask. Each
 * handled callback logs and updates statusCode where the ad's state changes. It then forwards to
 * mListener when one is set. Click, close, ready and show also send a ReportHelper report carrying
 * their event code, the Uniplay DSP id and version, and the block id. A failure sends no report.
 */
package com.valretix.platform.interstitial;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.ReportHelper;
import com.valretix.common.utils.LogUtil;
import com.uniplay.adsdk.aj;

/**
 * Uniplay请求广告的回调接口
 */

class UniplayInterstitialListener implements aj {

    UniplayInterstitialListener(UniplayLoadTask task) {
        this.task = task;
    }

    /**
     * The task is used only to reach its interstitial, whose mOurBlockId, statusCode and mListener
     * are read and written here.
     */
    final UniplayLoadTask task;

    @Override
    public void onInterstitialAdClick() {
        LogUtil.d(UniplayInterstitial.TAG, "onInterstitialAdClick");
        ReportHelper.Builder builder = new ReportHelper.Builder()
                .setEventType("06")
                .setDspId("Uniplay")
                .setDspVersion("6.0.2")
                .setBlockId(task.interstitial.mOurBlockId);
        // The report is sent before mListener.onAdClick, so it goes out even if the listener
        // throws.
        ReportHelper.getInstance().reportInterstitial(builder);

        if (task.interstitial.mListener != null) {
            task.interstitial.mListener.onAdClick(task.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onInterstitialAdClose() {
        LogUtil.d(UniplayInterstitial.TAG, "onInterstitialAdClose");
        ReportHelper.Builder builder = new ReportHelper.Builder()
                .setEventType("07")
                .setDspId("Uniplay")
                .setDspVersion("6.0.2")
                .setBlockId(task.interstitial.mOurBlockId);
        ReportHelper.getInstance().reportInterstitial(builder);

        if (task.interstitial.mListener != null) {
            task.interstitial.mListener.onAdClose(task.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onInterstitialAdFailed(String message) {
        LogUtil.d(UniplayInterstitial.TAG, "onInterstitialAdFailed: " + message);

        // The SDK message is passed to mListener unchanged as the error text, always with
        // INTERNAL_ERROR.
        task.interstitial.statusCode = 4;

        // After a failure statusCode is 4, so UniplayShowTask refuses to show until a later load
        // reaches ready again.
        if (task.interstitial.mListener != null) {
            task.interstitial.mListener.onAdFailed(task.interstitial.mOurBlockId, ValretixAdsError.INTERNAL_ERROR, message);
        }
    }

    @Override
    public void onInterstitialAdReady() {
        LogUtil.d(UniplayInterstitial.TAG, "onInterstitialAdReady");
        // statusCode becomes 2 here; UniplayShowTask shows only when it is 2 and the SDK also says
        // the ad is ready.
        task.interstitial.statusCode = 2;
        ReportHelper.Builder builder = new ReportHelper.Builder()
                .setEventType("04")
                .setDspId("Uniplay")
                .setDspVersion("6.0.2")
                .setBlockId(task.interstitial.mOurBlockId);
        ReportHelper.getInstance().reportInterstitial(builder);

        if (task.interstitial.mListener != null) {
            task.interstitial.mListener.onCacheReady(task.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onInterstitialAdShow() {
        LogUtil.d(UniplayInterstitial.TAG, "onInterstitialAdShow");
        // Setting 3 on show means a second UniplayShowTask call fails with SHOW_ERROR until
        // another load brings the status back to 2.
        task.interstitial.statusCode = 3;
        ReportHelper.Builder builder = new ReportHelper.Builder()
                .setEventType("05")
                .setDspId("Uniplay")
                .setDspVersion("6.0.2")
                .setBlockId(task.interstitial.mOurBlockId);
        ReportHelper.getInstance().reportInterstitial(builder);

        if (task.interstitial.mListener != null) {
            task.interstitial.mListener.onAdShow(task.interstitial.mOurBlockId, "Uniplay");
        }
    }
}
