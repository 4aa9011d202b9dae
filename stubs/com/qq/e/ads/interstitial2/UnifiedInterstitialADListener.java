/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.interstitial.InterstitialADListener;

public interface UnifiedInterstitialADListener extends InterstitialADListener {
}
