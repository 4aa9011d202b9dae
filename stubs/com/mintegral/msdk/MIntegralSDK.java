/*
 * Stand-in for the Mintegral ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mintegral.msdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    /**
     * The app id and key of the last init; an ad fails while the app id is empty.
     */
    public static String sAppId;
    public static String sAppKey;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Application application) {
        sAppId = configuration.get("appId");
        sAppKey = configuration.get("appKey");
    }
}
