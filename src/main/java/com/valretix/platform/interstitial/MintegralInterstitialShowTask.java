/*
 * Shows the Mintegral interstitial only when its handler exists and statusCode is 2, the value
 * MintegralInterstitialListener sets on load success. Otherwise mListener, if set, gets a
 * SHOW_ERROR. The show event is reported before show is called.
 */
package com.valretix.platform.interstitial;

import com.valretix.ValretixAdsError;

class MintegralInterstitialShowTask implements Runnable {
    final MintegralInterstitial interstitial;

    MintegralInterstitialShowTask(MintegralInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (this.interstitial.mInterstitialHandler != null && this.interstitial.statusCode == 2) {
            this.interstitial.reportEvent("14");
            this.interstitial.mInterstitialHandler.show();
        } else if (this.interstitial.mListener != null) {
            this.interstitial.mListener.onAdFailed(this.interstitial.mOurBlockId, ValretixAdsError.SHOW_ERROR, "Not ready but call show()");
        }
    }
}
