/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 * It loads and shows as the interstitial stand-in does.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.interstitial.InterstitialAD;

public class UnifiedInterstitialAD extends InterstitialAD {
    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        super(activity, appId, posId);
        setADListener(listener);
    }
}
