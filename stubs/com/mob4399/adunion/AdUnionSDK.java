/*
 * Stand-in for the 4399 ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mob4399.adunion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.mob4399.adunion.b.c;

public class AdUnionSDK {
    /**
     * Starts the SDK: posts onSucceed, or onFailed for an empty app id.
     */
    public static void init(Context context, String appId, final c listener) {
        final boolean ok = !TextUtils.isEmpty(appId);
        post(() -> {
            if (ok) {
                listener.onSucceed();
            } else {
                listener.onFailed("empty app id");
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * A placeholder creative: a solid view whose click runs onClick.
     */
    static View adView(Context context, final Runnable onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.GRAY);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
