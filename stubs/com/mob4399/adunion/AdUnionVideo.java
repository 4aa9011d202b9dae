/*
 * Stand-in for the 4399 ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.b.f;

public class AdUnionVideo {
    final f listener;

    /**
     * Loads the video: posts onVideoAdLoaded, or onVideoAdFailed for an empty code.
     */
    public AdUnionVideo(Activity activity, final String code, final f listener) {
        this.listener = listener;
        AdUnionSDK.post(() -> {
            if (TextUtils.isEmpty(code)) {
                listener.onVideoAdFailed("empty code");
            } else {
                listener.onVideoAdLoaded();
            }
        });
    }

    /**
     * Plays the video: it shows, completes and closes.
     */
    public void show() {
        AdUnionSDK.post(() -> {
            listener.onVideoAdShow();
            listener.onVideoAdComplete();
            listener.onVideoAdClosed();
        });
    }
}
