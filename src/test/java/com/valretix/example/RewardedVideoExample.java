/*
 * Runs the rewarded-video flow as printed output: list the platforms, create a Toutiao adapter,
 * preload it with a printing listener, check readiness and show it. Each listener callback prints
 * one line with its arguments. The main looper is drained after preload and after show, so
 * callbacks posted there appear in order.
 */
package com.valretix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valretix.ValretixAdsError;
import com.valretix.core.video.VideoPlatformManager;
import com.valretix.listener.VideoEventListener;
import com.valretix.platform.video.BaseVideoPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's rewarded-video example, run under Robolectric with the Toutiao stand-in:
 * mvn -B -q test -Dtest=RewardedVideoExample
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlatformManager manager = VideoPlatformManager.getInstance();
        print("platforms: " + manager.getPlatformList());
        // The last argument ("demo-code-id") is the key that getCacheReady() looks up, together
        // with the platform name. The third argument is passed empty.
        BaseVideoPlatform video = manager.createPlatform("Toutiao", "demo-app-id", "", "demo-code-id");
        VideoEventListener printer = new VideoEventListener() {
            public void onAdLoaded(String id) { print("onAdLoaded " + id); }
            public void onAdLoadFailed(String id, ValretixAdsError e, String msg) { print("onAdLoadFailed " + id + " " + e + " " + msg); }
            public void onVideoStarted(String id, String platform) { print("onVideoStarted " + id + " " + platform); }
            public void onUnlockPlatform(int code) { print("onUnlockPlatform " + code); }
            public void onVideoClicked(String id) { print("onVideoClicked " + id); }
            public void onVideoFinished(String id, boolean complete) { print("onVideoFinished " + id + " " + complete); }
            public void onPlayFailed(String id) { print("onPlayFailed " + id); }
        };
        // "my-block" is the id that the listener callbacks receive; it differs from the code id
        // used as the manager key.
        video.preload(activity, "my-block", printer);
        shadowOf(Looper.getMainLooper()).idle(); // the SDK answers on the main looper
        // Readiness is read after the looper drains, so it reflects the load result.
        print("ready: " + manager.getCacheReady("Toutiao", "demo-code-id"));
        video.show(activity, "my-block");
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void print(String line) {
        System.out.println(line);
    }
}
