/*
 * Stand-in for the Uniplay ad SDK, written for this project from its callers: not the real SDK.
 * A load answers on the main looper; the shown ad is a dialog whose view takes the click.
 */
package com.uniplay.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class InterstitialAd {
    final String appId;
    final Handler handler = new Handler(Looper.getMainLooper());
    aj listener;
    boolean ready;

    public InterstitialAd(Context context, String appId) {
        this.appId = appId;
    }

    public void setInterstitialAdListener(aj listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onInterstitialAdFailed("app id is empty");
            } else {
                ready = true;
                listener.onInterstitialAdReady();
            }
        });
    }

    public boolean isInterstitialAdReady() {
        return ready;
    }

    public void showInterstitialAd(Activity activity) {
        ready = false;
        Dialog dialog = new Dialog(activity);
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onInterstitialAdClick());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onInterstitialAdClose());
        dialog.show();
        handler.post(listener::onInterstitialAdShow);
    }
}
