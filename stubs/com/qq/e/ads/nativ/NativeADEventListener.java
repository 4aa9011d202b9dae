/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.nativ;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();
}
