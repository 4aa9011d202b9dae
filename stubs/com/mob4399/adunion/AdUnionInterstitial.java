/*
 * Stand-in for the 4399 ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.mob4399.adunion.b.d;

public class AdUnionInterstitial {
    final Activity activity;
    final String code;
    final d listener;

    public AdUnionInterstitial(Activity activity, String code, d listener) {
        this.activity = activity;
        this.code = code;
        this.listener = listener;
    }

    /**
     * Loads and shows the ad in a dialog; dismissing the dialog closes it. An empty code fails.
     */
    public void show() {
        AdUnionSDK.post(() -> {
            if (TextUtils.isEmpty(code)) {
                listener.onInterstitialLoadFailed("empty code");
                return;
            }
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(AdUnionSDK.adView(activity, listener::onInterstitialClicked));
            dialog.setOnDismissListener(di -> listener.onInterstitialClosed());
            dialog.show();
            listener.onInterstitialLoaded();
        });
    }
}
