/*
 * Stand-in for the Mintegral ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String message);

    void onAdShow();

    void onVideoAdClicked(String unitId);

    void onAdClose(boolean isCompleteView);
}
