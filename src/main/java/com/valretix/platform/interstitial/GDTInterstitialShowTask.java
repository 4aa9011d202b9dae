/*
 * Wraps a show of the interstitial's mInterstitialAD in the given activity as a Runnable.
 * mInterstitialAD must be set before run() executes, since it is not checked.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

class GDTInterstitialShowTask implements Runnable {
    final GDTInterstitial interstitial;
    final Activity activity;

    GDTInterstitialShowTask(GDTInterstitial interstitial, Activity activity) {
        this.interstitial = interstitial;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.interstitial.mInterstitialAD.show(this.activity);
    }
}
