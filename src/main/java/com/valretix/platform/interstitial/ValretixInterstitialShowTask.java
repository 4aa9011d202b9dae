package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.adutil.network.ReportHelper;

class ValretixInterstitialShowTask implements Runnable {
    final ValretixInterstitial interstitial;
    final Activity activity;

    ValretixInterstitialShowTask(ValretixInterstitial interstitial, Activity activity) {
        this.interstitial = interstitial;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The show event is reported with fixed DSP id "Valretix" and version "4.5.1" before show, so
        // it is sent even if show fails.
        ReportHelper.Builder builder = new ReportHelper.Builder().setEventType("14").setDspId("Valretix").setDspVersion("4.5.1").setBlockId(this.interstitial.mOurBlockId);
        ReportHelper.getInstance().reportInterstitial(builder);
        this.interstitial.mAdxAdInterstitialSDK.show(this.activity, this.interstitial.mBlockId);
    }
}
