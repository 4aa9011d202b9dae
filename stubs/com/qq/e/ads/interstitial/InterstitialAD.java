/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 * A load answers on the main looper; the shown ad is a dialog whose view takes the click.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class InterstitialAD {
    final String appId;
    final String posId;
    final Handler handler = new Handler(Looper.getMainLooper());
    InterstitialADListener listener;
    boolean ready;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                listener.onNoAD("app id or pos id is empty");
            } else {
                ready = true;
                listener.onADReceive();
            }
        });
    }

    /**
     * Does nothing without a loaded ad.
     */
    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        Dialog dialog = new Dialog(activity);
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onADClicked());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
        handler.post(listener::onADExposure);
    }
}
