/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
    void onADLoad();

    void onError(int code, String message);

    void onADShow();

    void onReward();

    void onADClose();
}
