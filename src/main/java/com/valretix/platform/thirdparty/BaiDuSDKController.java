/*
 * Keeps, in a singleton, the last Baidu app id set in this process.
 */
package com.valretix.platform.thirdparty;

import android.content.Context;

import com.baidu.mobads.AdView;

/**
 * Sets the Baidu app id once per process.
 */
public class BaiDuSDKController {
    private static final BaiDuSDKController instance = new BaiDuSDKController();
    private String appId;

    public static BaiDuSDKController getInstance() {
        return instance;
    }

    public synchronized void init(Context context, String appId) {
        // The SDK is called again only for a different id; synchronized keeps the check and the
        // store together.
        if (this.appId == null || !this.appId.equals(appId)) {
            AdView.setAppSid(context, appId);
            this.appId = appId;
        }
    }
}
