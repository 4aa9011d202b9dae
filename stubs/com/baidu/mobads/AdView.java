/*
 * Stand-in for the Baidu ad SDK, written for this project from its callers: not the real SDK.
 */
package com.baidu.mobads;

import android.content.Context;

public class AdView {
    static String sAppSid;

    /**
     * Sets the app id every Baidu ad is asked for with; an ad fails while it is empty.
     */
    public static void setAppSid(Context context, String appSid) {
        sAppSid = appSid;
    }

    public static String getAppSid() {
        return sAppSid;
    }
}
