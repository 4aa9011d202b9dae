/*
 * Banner ad loader built from an Activity, a string and an AdLoadListener callback.
 */
package com.valretix.adx;

import android.app.Activity;

public class BannerAd implements AdLoader {

    public BannerAd(Activity activity, String s, AdLoadListener adLoadListener) {
    }

    @Override
    public void loadAd() {

    }

    public interface AdLoadListener {
    }
}
