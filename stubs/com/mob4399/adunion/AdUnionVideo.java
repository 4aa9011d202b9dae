/*
 * Stand-in for the 4399 ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.b.f;

public class AdUnionVideo {
    final f listener;
    boolean loaded;

    /**
     * Loads the video: posts onVideoAdLoaded, or onVideoAdFailed for an empty code.
     */
    public AdUnionVideo(Activity activity, final String code, final f listener) {
        this.listener = listener;
        AdUnionSDK.post(() -> {
            if (TextUtils.isEmpty(code)) {
                listener.onVideoAdFailed("empty code");
            } else {
                loaded = true;
                listener.onVideoAdLoaded();
            }
        });
    }

    /**
     * Plays the video: it shows, completes and closes. A video that has not loaded posts
     * onVideoAdFailed instead.
     */
    public void show() {
        AdUnionSDK.post(() -> {
            if (!loaded) {
                listener.onVideoAdFailed("video not loaded");
                return;
            }
            listener.onVideoAdShow();
            listener.onVideoAdComplete();
            listener.onVideoAdClosed();
        });
    }
}
