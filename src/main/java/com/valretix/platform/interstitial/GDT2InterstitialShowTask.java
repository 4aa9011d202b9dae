/*
 * Wraps a call to GDT2Interstitial.showAd(activity) in a Runnable. The interstitial and activity
 * are captured at construction and used unchanged when run() executes.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

class GDT2InterstitialShowTask implements Runnable {
    final GDT2Interstitial interstitial;
    final Activity activity;

    GDT2InterstitialShowTask(GDT2Interstitial interstitial, Activity activity) {
        this.interstitial = interstitial;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.interstitial.showAd(this.activity);
    }
}
