/*
 * Stand-in for the Uniplay ad SDK, written for this project from its callers: not the real SDK.
 */
package com.uniplay.adsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * A banner placeholder: a click on it is the ad click. Each time it enters a window it is shown
 * there (onAdShow), or fails when the app id is empty.
 */
public class AdView extends View {
    final String appId;
    g listener;

    public AdView(Activity activity, int type, String appId) {
        super(activity);
        this.appId = appId;
        setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        setOnClickListener(v -> listener.onAdClick());
    }

    public void setAdListener(g listener) {
        this.listener = listener;
    }

    /**
     * The stand-in draws no close button of its own.
     */
    public void setCLoseBtnBig() {
    }

    /**
     * The stand-in has one ad and shows no other.
     */
    public void setRefreshInterval(int seconds) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onAdError("empty app id");
            } else {
                listener.onAdShow(this);
            }
        });
    }
}
