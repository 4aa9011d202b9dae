/*
 * Stand-in for the Mintegral ad SDK, written for this project from its callers: not the real SDK.
 * A preload answers on the main looper; the shown ad is a dialog whose view takes the click.
 */
package com.mintegral.msdk.out;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.mintegral.msdk.MIntegralSDK;

public class MTGInterstitialHandler {
    final Context context;
    final String unitId;
    final Handler handler = new Handler(Looper.getMainLooper());
    InterstitialListener listener;

    public MTGInterstitialHandler(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        handler.post(() -> {
            if (TextUtils.isEmpty(MIntegralSDK.sAppId) || TextUtils.isEmpty(unitId)) {
                listener.onInterstitialLoadFail("app id or unit id is empty");
            } else {
                listener.onInterstitialLoadSuccess();
            }
        });
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        View view = new View(context);
        view.setOnClickListener(v -> listener.onInterstitialAdClick());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onInterstitialClosed());
        dialog.show();
        handler.post(listener::onInterstitialShowSuccess);
    }
}
