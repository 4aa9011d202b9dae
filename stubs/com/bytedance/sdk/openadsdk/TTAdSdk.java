/*
 * Stand-in for the Toutiao ad SDK, written for this project from its callers: not the real SDK.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /**
     * Starts the SDK for appId and gives its manager.
     */
    public static TTAdManager init(Context context, String appId, String appName) {
        return new TTAdManager(context.getApplicationContext(), appId);
    }
}
