package com.valretix.platform.interstitial;

import android.app.Activity;

/**
 * Runnable that shows the GDT2 interstitial on the given activity.
 */
class GDT2InterstitialShowTask implements Runnable {
    final GDT2Interstitial interstitial;
    final Activity activity;

    GDT2InterstitialShowTask(GDT2Interstitial gDT2Interstitial, Activity activity) {
        this.interstitial = gDT2Interstitial;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.interstitial.showAd(this.activity);
    }
}
