/*
 * Receives the display callbacks of a Toutiao full-screen video after ToutiaoShowVideoTask starts
 * playback, and relays them to the ToutiaoVideoInterstitial reached through that task. Each
 * handled callback logs both block ids and reports an event code through reportEvent. Where there
 * is a matching callback, it also forwards to mListener when mListener is not null.
 */
package com.valretix.platform.interstitial;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valretix.common.utils.LogUtil;

/**
 * 全屏视频后续的回调接口
 */

class ToutiaoFullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    ToutiaoFullScreenInteractionListener(ToutiaoShowVideoTask task) {
        this.task = task;
    }

    /**
     * Used to reach the interstitial, whose mStatus, mListener and mOurBlockId this listener
     * shares with the load listener; the task's own ids appear only in log lines.
     */
    final ToutiaoShowVideoTask task;

    @Override
    public void onAdClose() {
        LogUtil.i(ToutiaoVideoInterstitial.TAG, "onAdClose() thirdBlock=" + task.thirdBlockId + ", ourBlock=" + task.ourBlockId);
        task.interstitial.reportEvent("07");
        if (task.interstitial.mListener != null) {
            task.interstitial.mListener.onAdClose(task.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onAdShow() {
        LogUtil.i(ToutiaoVideoInterstitial.TAG, "onAdShow() thirdBlock=" + task.thirdBlockId + ", ourBlock=" + task.ourBlockId);
        // mStatus is set to 3 before the report, so it already holds 3 when mListener.onAdShow
        // runs.
        task.interstitial.mStatus = 3;
        task.interstitial.reportEvent("05");
        if (task.interstitial.mListener != null) {
            task.interstitial.mListener.onAdShow(task.interstitial.mOurBlockId, "Toutiao-CY");
        }
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtil.i(ToutiaoVideoInterstitial.TAG, "onAdVideoBarClick() thirdBlock=" + task.thirdBlockId + ", ourBlock=" + task.ourBlockId);
        task.interstitial.reportEvent("06");
        if (task.interstitial.mListener != null) {
            task.interstitial.mListener.onAdClick(task.interstitial.mOurBlockId);
        }
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onSkippedVideo() {
        LogUtil.i(ToutiaoVideoInterstitial.TAG, "onSkippedVideo thirdBlock=" + task.thirdBlockId + ", ourBlock=" + task.ourBlockId);
        // A skip is only logged and reported as event 16; mListener is not told.
        task.interstitial.reportEvent("16");
    }
}
