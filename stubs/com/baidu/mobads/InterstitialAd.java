/*
 * Stand-in for the Baidu ad SDK, written for this project from its callers: not the real SDK.
 * A load answers on the main looper; the shown ad is a dialog whose view takes the click.
 */
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class InterstitialAd {
    final String adPlaceId;
    final Handler handler = new Handler(Looper.getMainLooper());
    InterstitialAdListener listener;
    boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(AdView.sAppSid) || TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("app id or ad place id is empty");
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        Dialog dialog = new Dialog(activity);
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onAdClick(this));
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
        handler.post(listener::onAdPresent);
    }
}
