/*
 * Stand-in for the Oneway ad SDK, written for this project from its callers: not the real SDK.
 * Answers on the main looper: init loads an ad for the configured publish id; a shown video plays
 * to its end, then closes.
 */
package mobi.oneway.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class OWRewardedAd {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static OWRewardedAdListener sListener;

    public static void init(OWRewardedAdListener listener) {
        sListener = listener;
        if (TextUtils.isEmpty(OnewaySdk.sPublishId)) {
            handler.post(() -> listener.onSdkError(OnewaySdkError.INITIALIZE_FAILED, "no publish id"));
        } else {
            handler.post(listener::onAdReady);
        }
    }

    public static void show(Activity activity, String tag) {
        OWRewardedAdListener listener = sListener;
        handler.post(() -> {
            listener.onAdShow(tag);
            listener.onAdFinish(tag, OnewayAdCloseType.COMPLETED);
            listener.onAdClose(tag, OnewayAdCloseType.COMPLETED);
        });
    }
}
