/*
 * Reports portrait orientation; any orientation other than landscape, including undefined, counts
 * as portrait.
 */
package com.valretix.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtil {
    public static boolean isPortrait(Context context) {
        return ContextUtil.getOrientation(context) != Configuration.ORIENTATION_LANDSCAPE;
    }
}
