/*
 * Stand-in for the Mintegral ad SDK, written for this project from its callers: not the real SDK.
 * A load answers on the main looper; the shown video is a dialog whose view takes the click. It
 * completes and closes after a second, or closes uncompleted when dismissed before.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.mintegral.msdk.MIntegralSDK;

public class MTGInterstitialVideoHandler {
    final Context context;
    final String unitId;
    final Handler handler = new Handler(Looper.getMainLooper());
    InterstitialVideoListener listener;
    boolean completed;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(MIntegralSDK.sAppId) || TextUtils.isEmpty(unitId)) {
                listener.onVideoLoadFail("app id or unit id is empty");
            } else {
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public void show() {
        completed = false;
        Dialog dialog = new Dialog(context);
        View view = new View(context);
        view.setOnClickListener(v -> listener.onVideoAdClicked(unitId));
        dialog.setContentView(view);
        Runnable end = () -> {
            completed = true;
            dialog.dismiss();
        };
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(end);
            listener.onAdClose(completed);
        });
        dialog.show();
        handler.post(listener::onAdShow);
        handler.postDelayed(end, 1000);
    }
}
