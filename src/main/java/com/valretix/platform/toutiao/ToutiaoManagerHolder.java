package com.valretix.platform.toutiao;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valretix.common.utils.LogUtil;

/**
 * Holds the one TTAdManager that every Toutiao adapter shares.
 */
public class ToutiaoManagerHolder {
    private static final String TAG = "ValretixAds_ToutiaoManagerHolder";
    private static TTAdManager sTTAdManager;
    private static String sAppId;

    /**
     * The shared manager for appId, set up on the first call for it; null when the SDK can't be
     * had or appId is empty.
     */
    public static synchronized TTAdManager getInstance(String appId, String appName, Context context) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        if (sTTAdManager == null || !appId.equals(sAppId)) {
            try {
                sTTAdManager = TTAdSdk.init(context, appId, appName);
                sAppId = appId;
            } catch (Throwable e) {
                LogUtil.e(TAG, "Toutiao SDK is not available: " + e);
                return null;
            }
        }
        return sTTAdManager;
    }

    public static void requestPermissionIfNecessary(Context context, TTAdManager manager) {
        if (manager != null) {
            manager.requestPermissionIfNecessary(context);
        }
    }
}
