package com.valretix.common.utils;

import android.util.Log;

/**
 * Log output of the library, all under android.util.Log. Calls without a tag use TAG.
 */
public class LogUtil {
    public static final String TAG = "ValretixAds";

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
