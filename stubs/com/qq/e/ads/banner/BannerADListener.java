/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.banner;

public interface BannerADListener {
    void onNoAD(String message);

    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
