/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;

/**
 * A banner placeholder: a click on it is the ad click; a received ad is exposed once it sits in a
 * window.
 */
public class UnifiedBannerView extends View {
    final Handler handler = new Handler(Looper.getMainLooper());
    final String appId;
    final String posId;
    final UnifiedBannerADListener listener;
    boolean received;
    boolean exposed;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
        setOnClickListener(v -> listener.onADClicked());
    }

    /**
     * The stand-in downloads nothing, so there is nothing to confirm.
     */
    public void setDownConfirmPolicy(DownAPPConfirmPolicy policy) {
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
