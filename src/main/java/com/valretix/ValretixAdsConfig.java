package com.valretix;

import android.os.Environment;

/**
 * Settings of the library: where ADX resources are cached and where the ADX ads are asked for.
 */
public class ValretixAdsConfig {
    public static String AD_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/valretix/";
    public static String AD_VIDEO_ROOT_PATH = AD_ROOT_PATH + "video/";
    public static String AD_HTML_ROOT_PATH = AD_ROOT_PATH + "html/";
    public static String AD_INTERSTITIAL_ROOT_PATH = AD_ROOT_PATH + "interstitial/";
    public static String AD_NATIVE_ROOT_PATH = AD_ROOT_PATH + "native/";
    /**
     * Set once the Mintegral SDK has been initialised in this process.
     */
    public static boolean mintegralStatus = false;
    /**
     * Where the ADX ads are asked for: any URL java.net.URL opens, answering the JSON AdData reads.
     */
    public static String ADX_AD_URL = "";
}
