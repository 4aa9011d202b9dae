/*
 * A video listener for tests that records each callback as one line in calls, including block id,
 * platform, unlock code or completion flag. Its static helpers run pending main-looper tasks and
 * read back the two-character event codes of the video reports logged for one platform.
 */
package com.valretix.platform.video;

import android.os.Looper;

import com.valretix.ValretixAdsError;
import com.valretix.listener.VideoEventListener;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each video callback as one line; also reads the logged reports.
 */
public class VideoRecorder implements VideoEventListener {
    /**
     * Lines are appended in callback order. Tests clear this list between runs and compare it
     * whole.
     */
    public final List<String> calls = new ArrayList<>();

    public void onAdLoaded(String b) { calls.add("loaded " + b); }
    public void onAdLoadFailed(String b, ValretixAdsError e, String m) { calls.add("loadFailed " + b); }
    public void onVideoStarted(String b, String p) { calls.add("started " + b + " " + p); }
    public void onUnlockPlatform(int code) { calls.add("unlock " + code); }
    public void onVideoClicked(String b) { calls.add("clicked " + b); }
    public void onVideoFinished(String b, boolean complete) { calls.add("finished " + b + " " + complete); }
    public void onPlayFailed(String b) { calls.add("playFailed " + b); }

    /**
     * Runs every task already posted to the main looper, which delivers callbacks that platforms
     * post there.
     */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The events of the video reports logged for platformName, in order.
     */
    public static List<String> reports(String platformName) {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Spaces on both sides of the dspId value stop one platform name from matching a
            // longer name that starts with it.
            if (item.msg.startsWith("video event=") && item.msg.contains(" dspId=" + platformName + " ")) {
                // "video event=" is 12 characters long, so characters 12 and 13 hold the code, for
                // example "03" from "video event=03 dspId=GDT ...".
                events.add(item.msg.substring(12, 14));
            }
        }
        return events;
    }
}
