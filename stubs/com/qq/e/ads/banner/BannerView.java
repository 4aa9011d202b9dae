/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A banner placeholder: a click on it is the ad click; its close control (the only child, shown by
 * setShowClose) closes it. A received ad is exposed once it sits in a window, and is replaced
 * every refresh interval.
 */
public class BannerView extends FrameLayout {
    final Handler handler = new Handler(Looper.getMainLooper());
    final String appId;
    final String posId;
    final View close;
    BannerADListener listener;
    int refreshSeconds;
    boolean received;
    boolean exposed;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        setOnClickListener(v -> listener.onADClicked());
        close = new View(activity);
        close.setBackgroundColor(Color.GRAY);
        close.setVisibility(GONE);
        close.setOnClickListener(v -> listener.onADClosed());
        addView(close, new LayoutParams(24, 24, Gravity.TOP | Gravity.END));
    }

    /**
     * Seconds until the next ad; 0 keeps the first.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void setShowClose(boolean show) {
        close.setVisibility(show ? VISIBLE : GONE);
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                listener.onNoAD("empty app id or pos id");
                return;
            }
            received = true;
            exposed = false;
            listener.onADReceive();
            expose();
            if (refreshSeconds > 0) {
                handler.postDelayed(this::loadAD, refreshSeconds * 1000L);
            }
        });
    }

    void expose() {
        if (received && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(this::expose);
    }
}
