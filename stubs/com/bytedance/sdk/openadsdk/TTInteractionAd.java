/*
 * Stand-in for the Toutiao ad SDK, written for this project from its callers: not the real SDK.
 * The shown ad is a dialog whose view takes the click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTInteractionAd {
    final Handler handler = new Handler(Looper.getMainLooper());
    AdInteractionListener listener;

    TTInteractionAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onAdClicked());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
        handler.post(listener::onAdShow);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDismiss();

        void onAdShow();
    }
}
