/*
 * Stand-in for the 4399 ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class AdUnionSplash {
    static final long SHOW_MILLIS = 3000;

    public interface SplashListener {
        void onSplashLoaded();

        void onSplashFailed(String message);

        void onSplashClicked();

        void onSplashDismissed();
    }

    /**
     * Shows the splash in container for SHOW_MILLIS, then removes it and dismisses. An empty app id
     * or code fails.
     */
    public AdUnionSplash(final Activity activity, final ViewGroup container, String appId, String code,
            final SplashListener listener) {
        final boolean ok = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(code);
        AdUnionSDK.post(() -> {
            if (!ok) {
                listener.onSplashFailed("empty app id or code");
                return;
            }
            final View view = AdUnionSDK.adView(activity, listener::onSplashClicked);
            container.addView(view);
            listener.onSplashLoaded();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                container.removeView(view);
                listener.onSplashDismissed();
            }, SHOW_MILLIS);
        });
    }
}
