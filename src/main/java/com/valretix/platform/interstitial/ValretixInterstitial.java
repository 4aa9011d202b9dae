/*
 * Interstitial from the library's own exchange. All loading goes through one AdxAdInterstitialSDK,
 * whose ValretixInterstitialListener reports back to this instance. preload sets mStatusCode to 1
 * and calls load on the caller's thread. show posts ValretixInterstitialShowTask to the UI thread.
 */
package com.valretix.platform.interstitial;

import android.app.Activity;

import com.valretix.adx.AdxAdInterstitialSDK;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * Interstitial of the library's own exchange, ADX: mBlockId is the ADX block, mOurBlockId the
 * caller's.
 */
public class ValretixInterstitial extends BaseInterstitialPlatform {
    int mStatusCode;
    InterstitialAdEventListener mInterstitialAdEventListener;
    String mOurBlockId;
    final String mBlockId;
    /**
     * Created once per instance with its listener, so every preload on this object reuses the same
     * loader.
     */
    final AdxAdInterstitialSDK mAdxAdInterstitialSDK = new AdxAdInterstitialSDK(new ValretixInterstitialListener(this));

    public ValretixInterstitial(String blockId) {
        super("Valretix", "4.5.1");
        mBlockId = blockId;
    }

    @Override
    public void preload(Activity activity, String ourBlockId, InterstitialAdEventListener listener) {
        mOurBlockId = ourBlockId;
        mInterstitialAdEventListener = listener;
        mStatusCode = 1;
        // Called directly, not posted to the UI thread as show is.
        mAdxAdInterstitialSDK.load(activity, mBlockId);
    }

    @Override
    public void show(Activity activity, String ourBlockId) {
        activity.runOnUiThread(new ValretixInterstitialShowTask(this, activity));
    }

    @Override
    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    protected String getOurBlockId() {
        return mOurBlockId;
    }
}
