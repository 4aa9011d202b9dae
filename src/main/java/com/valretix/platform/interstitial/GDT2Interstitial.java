/*
 * Unified-interstitial variant of GDTInterstitial, sharing its ids, status and listener state
 * under the name "GDT2". Each preload builds a new ad object on the UI thread, replacing the
 * previous one.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * GDT unified interstitial: preload builds and loads mUnifiedInterstitialAD with this as its
 * listener, whose callbacks are GDTInterstitial's; GDT2InterstitialShowTask shows it through showAd.
 */
public class GDT2Interstitial extends GDTInterstitial implements UnifiedInterstitialADListener {
    UnifiedInterstitialAD mUnifiedInterstitialAD;

    public GDT2Interstitial(String appKey, String appSecret, String thirdBlockId) {
        super(appKey, thirdBlockId, "GDT2", "1.0");
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mListener = listener;
        statusCode = 1;
        activity.runOnUiThread(() -> {
            // Passing this as the listener routes the SDK's callbacks to GDTInterstitial's
            // methods, which set statusCode and notify mListener.
            mUnifiedInterstitialAD = new UnifiedInterstitialAD(activity, appId, thirdBlockId, this);
            mUnifiedInterstitialAD.loadAD();
        });
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(new GDT2InterstitialShowTask(this, activity));
    }

    void showAd(Activity activity) {
        // Requires a preload whose UI-thread block has already run; until then
        // mUnifiedInterstitialAD is null.
        mUnifiedInterstitialAD.show(activity);
    }
}
