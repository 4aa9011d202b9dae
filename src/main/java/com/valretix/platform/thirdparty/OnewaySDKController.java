/*
 * Singleton that configures the Oneway SDK only when the app key changes, and answers the callback
 * once per call.
 */
package com.valretix.platform.thirdparty;

import android.app.Activity;

import com.valretix.platform.core.InitCallback;

import mobi.oneway.sdk.OnewaySdk;

/**
 * Configures the Oneway SDK and tells the callback whether it worked.
 */
public class OnewaySDKController {
    private static final OnewaySDKController instance = new OnewaySDKController();
    private String appKey;

    public static OnewaySDKController getInstance() {
        return instance;
    }

    public synchronized void init(Activity activity, String appKey, InitCallback callback) {
        // Any Throwable from configure goes to fail and skips success; appKey stays unchanged, so
        // the next call tries again.
        try {
            if (this.appKey == null || !this.appKey.equals(appKey)) {
                OnewaySdk.configure(activity, appKey);
                this.appKey = appKey;
            }
        } catch (Throwable e) {
            callback.fail(e);
            return;
        }
        // Also reached when the key is unchanged and configure was skipped.
        callback.success();
    }
}
