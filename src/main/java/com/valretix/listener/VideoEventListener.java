package com.valretix.listener;

import com.valretix.ValretixAdsError;

/**
 * Outcomes of a rewarded video, each for the caller's block id.
 */
public interface VideoEventListener {
    void onAdLoaded(String blockId);

    void onAdLoadFailed(String blockId, ValretixAdsError error, String message);

    void onVideoStarted(String blockId, String platformName);

    /**
     * 1 after the video started, 2 after it failed to play.
     */
    void onUnlockPlatform(int code);

    void onVideoClicked(String blockId);

    void onVideoFinished(String blockId, boolean complete);

    void onPlayFailed(String blockId);
}
