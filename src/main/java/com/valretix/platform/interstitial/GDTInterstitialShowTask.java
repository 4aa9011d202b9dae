package com.valretix.platform.interstitial;

import android.app.Activity;

/**
 * Runnable that shows mInterstitialAD on the given activity, with no readiness check.
 */
class GDTInterstitialShowTask implements Runnable {
    final GDTInterstitial interstitial;
    final Activity activity;

    GDTInterstitialShowTask(GDTInterstitial gDTInterstitial, Activity activity) {
        this.interstitial = gDTInterstitial;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.interstitial.mInterstitialAD.show(this.activity);
    }
}
