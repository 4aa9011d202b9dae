/*
 * Stand-in for the Baidu ad SDK, written for this project from its callers: not the real SDK.
 */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class AdView extends FrameLayout {
    static String sAppSid;

    /**
     * Sets the app id every Baidu ad is asked for with; an ad fails while it is empty.
     */
    public static void setAppSid(Context context, String appSid) {
        sAppSid = appSid;
    }

    final String adPlaceId;
    AdViewListener listener;
    boolean loaded;

    /**
     * A banner placeholder: a click on it is the ad click, a click on its close control (the only
     * child) closes it. It loads once it first enters a window, then renders there.
     */
    public AdView(Context context, AdSize size, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        setOnClickListener(v -> listener.onAdClick(new JSONObject()));
        View close = new View(context);
        close.setBackgroundColor(Color.GRAY);
        close.setOnClickListener(v -> listener.onAdClose(new JSONObject()));
        addView(close, new LayoutParams(24, 24, Gravity.TOP | Gravity.END));
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            return;
        }
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(sAppSid) || TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("empty app id or ad place id");
                return;
            }
            listener.onAdReady(this);
            listener.onAdShow(new JSONObject());
        });
    }

    public static String getAppSid() {
        return sAppSid;
    }
}
