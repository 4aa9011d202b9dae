package com.valretix.common.utils;

import android.content.Context;

public class ContextUtil {
    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE of the context's resources.
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
