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
        System.out.println("platforms: " + manager.getPlatformList());
        BaseVideoPlatform video = manager.createPlatform("Toutiao", "demo-app-id", "", "demo-code-id");
        VideoEventListener printer = new VideoEventListener() {
            public void onAdLoaded(String blockId) { System.out.println("onAdLoaded " + blockId); }
            public void onAdLoadFailed(String blockId, ValretixAdsError error, String message) {
                System.out.println("onAdLoadFailed " + blockId + " " + error + " " + message);
            }
            public void onVideoStarted(String blockId, String platform) { System.out.println("onVideoStarted " + blockId + " " + platform); }
            public void onUnlockPlatform(int code) { System.out.println("onUnlockPlatform " + code); }
            public void onVideoClicked(String blockId) { System.out.println("onVideoClicked " + blockId); }
            public void onVideoFinished(String blockId, boolean complete) { System.out.println("onVideoFinished " + blockId + " " + complete); }
            public void onPlayFailed(String blockId) { System.out.println("onPlayFailed " + blockId); }
        };
        video.preload(activity, "my-block", printer);
        shadowOf(Looper.getMainLooper()).idle(); // the SDK answers on the main looper
        System.out.println("ready: " + manager.getCacheReady("Toutiao", "demo-code-id"));
        video.show(activity, "my-block");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
