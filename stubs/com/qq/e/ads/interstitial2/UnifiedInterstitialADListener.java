/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(String message);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
