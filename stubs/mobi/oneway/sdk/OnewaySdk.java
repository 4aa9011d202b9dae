/*
 * Stand-in for the Oneway ad SDK, written for this project from its callers: not the real SDK.
 */
package mobi.oneway.sdk;

import android.app.Activity;
import android.text.TextUtils;

public class OnewaySdk {
    static String sPublishId;

    /**
     * Sets the publish id every Oneway ad is asked for with; an empty one is refused.
     */
    public static void configure(Activity activity, String publishId) {
        if (TextUtils.isEmpty(publishId)) {
            throw new IllegalArgumentException("publishId is empty");
        }
        sPublishId = publishId;
    }
}
