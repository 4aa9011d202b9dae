/*
 * Runs each interstitial adapter through the same flow: preload, then show, click and close, and a
 * second adapter that fails to load. The test checks the listener events, the report codes read
 * from the ValretixAds_Report log and the status code. Status 2 is ready and 4 is failed; Toutiao
 * video is 1 while loading. Further tests cover refusing show before ready, Uniplay's seven-second
 * reload window, Mintegral's one-time init and queued loads, Toutiao error 40018, and the Toutiao
 * full-screen video path. Time moves only through idle(), which advances the main-looper clock.
 */
package com.valretix.platform.interstitial;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.mintegral.msdk.MIntegralSDK;
import com.valretix.ValretixAdsConfig;
import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdaptersTest {
    /**
     * Listener events as strings; failures appear as "<error> <message>".
     */
    final List<String> events = new ArrayList<>();
    final InterstitialAdEventListener listener = new InterstitialAdEventListener() {
        public void onCacheReady(String blockId) { events.add("ready " + blockId); }
        public void onAdShow(String blockId, String platformName) { events.add("show " + platformName); }
        public void onAdClick(String blockId) { events.add("click"); }
        public void onAdClose(String blockId) { events.add("close"); }
        public void onAdFailed(String blockId, ValretixAdsError error, String message) { events.add(error + " " + message); }
    };
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A static flag that outlives a test, reset to false before each one.
        ValretixAdsConfig.mintegralStatus = false;
    }

    static void idle(long ms) {
        // Advances the main-looper clock by ms and runs the tasks that become due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String reports() {
        StringBuilder codes = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ValretixAds_Report")) {
            // Each message under this tag is read as holding "event="; the two characters after it
            // are the code.
            int i = item.msg.indexOf("event=") + 6;
            codes.append(item.msg, i, i + 2).append(' ');
        }
        return codes.toString().trim();
    }

    static Dialog clickAd() {
        // Clicks the first view in the latest dialog's content, which the adapters treat as the
        // ad.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        return dialog;
    }

    /**
     * preload -> ready, show -> shown, a click on the ad's view, then close (a video ends by
     * itself); then a second adapter whose load fails gives failure.
     */
    void jobs(BaseInterstitialPlatform ad, String name, boolean video, String reports, BaseInterstitialPlatform bad, String failure) {
        ad.preload(activity, "ours", listener);
        // 600 ms lets the load finish, after which the status is 2 (ready).
        idle(600);
        assertEquals(2, ad.getStatusCode());
        ad.show(activity, "ours");
        idle(0);
        Dialog dialog = clickAd();
        // A video ad closes by itself after 1000 ms; other ads close when their dialog is
        // dismissed.
        if (video) {
            idle(1000);
        } else {
            dialog.dismiss();
        }
        idle(0);
        assertEquals(asList("ready ours", "show " + name, "click", "close"), events);
        assertEquals(reports, reports());
        events.clear();
        // The second adapter has an empty id; its load must fail with exactly the given message
        // and status 4.
        bad.preload(activity, "bad", listener);
        idle(600);
        assertEquals(asList(failure), events);
        assertEquals(4, bad.getStatusCode());
    }

    @Test
    public void baidu() {
        jobs(new BaiduInterstitial("app", "", "place"), "Baidu", false, "04 05 06 07",
                new BaiduInterstitial("app", "", ""), "INTERNAL_ERROR app id or ad place id is empty");
    }

    @Test
    public void gdt() {
        jobs(new GDTInterstitial("app", "", "pos"), "GDT", false, "04 05 06 07",
                new GDTInterstitial("", "", "pos"), "INTERNAL_ERROR app id or pos id is empty");
    }

    @Test
    public void gdt2() {
        jobs(new GDT2Interstitial("app", "", "pos"), "GDT2", false, "04 05 06 07",
                new GDT2Interstitial("app", "", ""), "INTERNAL_ERROR app id or pos id is empty");
    }

    @Test
    public void mintegral() {
        // Mintegral reports 14 between load (04) and show (05).
        jobs(new MintegralInterstitial("app", "key", "unit"), "Mobvista", false, "04 14 05 06 07",
                new MintegralInterstitial("app", "key", ""), "INTERNAL_ERROR app id or unit id is empty");
    }

    @Test
    public void mintegralVideo() {
        jobs(new MintegralVideoInterstitial("app", "key", "unit"), "Mobvista", true, "04 05 06 07",
                new MintegralVideoInterstitial("app", "key", ""), "INTERNAL_ERROR app id or unit id is empty");
    }

    @Test
    public void onewayVideo() {
        jobs(new OnewayVideoInterstitial("publish", "", ""), "Oneway", true, "04 05 06 07",
                new OnewayVideoInterstitial("", "", ""), "THIRD_PARTY_ERROR Init OneWay SDK failed.");
    }

    @Test
    public void toutiao() {
        jobs(new ToutiaoInterstitial("app", "", "code"), "Toutiao", false, "04 14 05 06 07",
                new ToutiaoInterstitial("app", "", ""), "INTERNAL_ERROR code:40006   message:app id or code id is empty");
    }

    @Test
    public void toutiaoVideo() {
        jobs(new ToutiaoVideoInterstitial("app", "", "code"), "Toutiao-CY", true, "04 05 06 07",
                new ToutiaoVideoInterstitial("", "", "code"), "THIRD_PARTY_ERROR Ad platform is not available.");
    }

    @Test
    public void uniplay() {
        // Uniplay reports 03 before 04 on load, then 14 before 05 on show.
        jobs(new UniplayInterstitial("app", "", ""), "Uniplay", false, "03 04 14 05 06 07",
                new UniplayInterstitial("", "", ""), "INTERNAL_ERROR app id is empty");
    }

    @Test
    public void showBeforeReadyIsRefused() {
        // Each adapter is shown right after preload with no idling, so none is ready. Each adds
        // one SHOW_ERROR, in array order.
        for (BaseInterstitialPlatform ad : new BaseInterstitialPlatform[]{new BaiduInterstitial("app", "", "place"),
                new MintegralInterstitial("app", "key", "unit"), new UniplayInterstitial("app", "", ""),
                new ToutiaoInterstitial("app", "", "code"), new MintegralVideoInterstitial("app", "key", "unit"),
                new ToutiaoVideoInterstitial("app", "", "code")}) {
            ad.preload(activity, "ours", listener);
            ad.show(activity, "ours");
        }
        assertEquals(asList("SHOW_ERROR No ready but call show()", "SHOW_ERROR Not ready but call show()",
                "SHOW_ERROR uniplay is not ready but call show()", "SHOW_ERROR Unknown error!",
                "SHOW_ERROR Not ready but call show()", "SHOW_ERROR No video loaded but call show()"), events);
    }

    @Test
    public void uniplayDropsLoadsWithinSevenSeconds() {
        UniplayInterstitial ad = new UniplayInterstitial("app", "", "");
        // The second preload, made within seven seconds of the first, is dropped. Moving timeStamp
        // back by 7001 ms lets the third go through, giving two readies and two 03 04 pairs.
        ad.preload(activity, "ours", listener);
        idle(0);
        ad.preload(activity, "ours", listener);
        idle(0);
        ad.timeStamp -= 7001;
        ad.preload(activity, "ours", listener);
        idle(0);
        assertEquals(asList("ready ours", "ready ours"), events);
        assertEquals("03 04 03 04", reports());
    }

    @Test
    public void mintegralInitsOnceAndLoadsOneAtATime() {
        MintegralVideoInterstitial video = new MintegralVideoInterstitial("first", "key", "unit");
        // Two preloads of the video adapter and one of a second interstitial before idling give
        // one ready for each block id.
        video.preload(activity, "video", listener);
        video.preload(activity, "video", listener);
        new MintegralInterstitial("second", "key", "unit").preload(activity, "ours", listener);
        idle(0);
        assertEquals(asList("ready video", "ready ours"), events);
        // The SDK keeps the app id from the first init ("first"), not the second adapter's.
        assertEquals("first", MIntegralSDK.sAppId);
        // Once loaded, a further preload yields exactly one more event.
        video.preload(activity, "video", listener);
        idle(0);
        assertEquals(3, events.size());
    }

    @Test
    public void toutiaoPackageMismatchIsLoggedAndFails() {
        ToutiaoInterstitial ad = new ToutiaoInterstitial("app", "", "code");
        ad.mListener = listener;
        // Error 40018 is fed straight to each load listener. The interaction listener passes the
        // code and message on, while the full-screen one reports "Load Failed". Each logs once
        // under tag_valretix and sets status 4.
        new ToutiaoInteractionAdListener(ad).onError(40018, "x");
        ToutiaoVideoInterstitial video = new ToutiaoVideoInterstitial("app", "", "code");
        video.mListener = listener;
        new ToutiaoFullScreenLoadListener(video).onError(40018, "y");
        assertEquals(asList("INTERNAL_ERROR code:40018   message:x", "INTERNAL_ERROR Load Failed"), events);
        assertEquals(2, ShadowLog.getLogsForTag("tag_valretix").size());
        assertEquals(asList(4, 4), asList(ad.getStatusCode(), video.getStatusCode()));
    }

    @Test
    public void toutiaoVideoIsReadyWhenCachedAndReportsSkip() {
        ToutiaoVideoInterstitial ad = new ToutiaoVideoInterstitial("app", "", "code");
        ad.preload(activity, "ours", listener);
        idle(0);
        // Right after loading, the ad object exists and the status is 1; after 500 ms more it
        // becomes 2.
        assertNotNull(ad.mTTFullScreenVideoAd);
        assertEquals(1, ad.getStatusCode());
        idle(500);
        assertEquals(2, ad.getStatusCode());
        ad.show(activity, "ours");
        idle(0);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals(asList("ready ours", "show Toutiao-CY", "close"), events);
        // Dismissing the video reports 16 before the close (07).
        assertEquals("04 05 16 07", reports());
    }
}
