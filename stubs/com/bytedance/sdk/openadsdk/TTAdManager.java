/*
 * Stand-in for the Toutiao ad SDK, written for this project from its callers: not the real SDK.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    final Context context;
    final String appId;

    TTAdManager(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, appId);
    }

    /**
     * The stand-in needs no permission; nothing is asked.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
