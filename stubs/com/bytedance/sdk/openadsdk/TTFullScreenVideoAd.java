/*
 * Stand-in for the Toutiao ad SDK, written for this project from its callers: not the real SDK.
 * The shown video is a dialog whose view takes the click. It completes and closes after a second,
 * or is skipped and closes when dismissed before.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTFullScreenVideoAd {
    final Handler handler = new Handler(Looper.getMainLooper());
    FullScreenVideoAdInteractionListener listener;
    boolean completed;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        completed = false;
        Dialog dialog = new Dialog(activity);
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
        dialog.setContentView(view);
        Runnable end = () -> {
            completed = true;
            listener.onVideoComplete();
            dialog.dismiss();
        };
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(end);
            if (!completed) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        dialog.show();
        handler.post(listener::onAdShow);
        handler.postDelayed(end, 1000);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClose();

        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
