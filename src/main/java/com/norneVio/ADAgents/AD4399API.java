/*
 * Keeps one shared instance that starts the 4399 ad SDK: init logs the app id, then hands the
 * activity, app id and callback straight to AdUnionSDK.init.
 */
package com.norneVio.ADAgents;

import android.app.Activity;

import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.b.c;
import com.valretix.common.utils.LogUtil;

/**
 * Starts the 4399 ad SDK.
 */
public class AD4399API {
    static final String TAG = "AD4399API";
    private static final AD4399API INSTANCE = new AD4399API();

    public static AD4399API getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, c callback) {
        LogUtil.d(TAG, "init " + appId);
        AdUnionSDK.init(activity, appId, callback);
    }
}
