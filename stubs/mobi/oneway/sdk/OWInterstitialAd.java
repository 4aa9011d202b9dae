/*
 * Stand-in for the Oneway ad SDK, written for this project from its callers: not the real SDK.
 * init loads an ad for the configured publish id and answers on the main looper; the shown video
 * is a dialog whose view takes the click. It completes and closes after a second, or closes
 * skipped when dismissed before.
 */
package mobi.oneway.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class OWInterstitialAd {
    static final Handler handler = new Handler(Looper.getMainLooper());
    static OWInterstitialAdListener sListener;
    static boolean sReady;
    static OnewayAdCloseType sCloseType;

    public static void init(OWInterstitialAdListener listener) {
        sListener = listener;
        handler.post(() -> {
            sReady = true;
            listener.onAdReady();
        });
    }

    public static void show(Activity activity) {
        OWInterstitialAdListener listener = sListener;
        if (!sReady) {
            handler.post(() -> listener.onSdkError(OnewaySdkError.SHOW_ERROR, "no ad ready"));
            return;
        }
        sReady = false;
        sCloseType = OnewayAdCloseType.SKIPPED;
        Dialog dialog = new Dialog(activity);
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onAdClick("interstitial"));
        dialog.setContentView(view);
        Runnable end = () -> {
            sCloseType = OnewayAdCloseType.COMPLETED;
            dialog.dismiss();
        };
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(end);
            listener.onAdClose("interstitial", sCloseType);
        });
        dialog.show();
        handler.post(() -> listener.onAdShow("interstitial"));
        handler.postDelayed(end, 1000);
    }
}
