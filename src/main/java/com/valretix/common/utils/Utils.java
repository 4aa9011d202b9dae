package com.valretix.common.utils;

import android.content.Context;

import java.io.InputStream;

public class Utils {
    /**
     * Whether the app's assets hold the file at path.
     */
    public static boolean existsAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }
}
