/*
 * Robolectric tests of Ad4399Agent that drive it through its public calls, run posted main-looper
 * work with idle, and check ADParam statuses, views and dialogs. Each test checks tj, the
 * ADManager singleton's records list, whose entries start with the ADParam id. setUp builds a
 * fresh activity, initializes the agent on it and clears tj, because the singleton outlives each
 * test.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Ad4399AgentTest {
    Activity activity;
    Ad4399Agent agent = new Ad4399Agent();
    /**
     * Cleared in setUp after init, so only each test's own entries remain.
     */
    List<String> tj = ADManager.getInstance().records;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        agent.init(activity);
        tj.clear();
    }

    static void idle() {
        // Agent work posted to the main looper runs only when a test calls this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void start(String appId) {
        agent.loadAdSource(new ADSourceParam(appId));
        idle();
    }

    static ViewGroup content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    @Test
    public void initQueuesVideoLoadsAndRetriesAfterFailure() {
        ADParam v1 = new ADParam(1, "v1"), i = new ADParam(2, "i"), b = new ADParam(3, "b"), v2 = new ADParam(4, "v2");
        // An empty app id makes init fail (initStatus -1), while v1's load stays queued with
        // status 0.
        agent.loadAdSource(new ADSourceParam(""));
        agent.loadVideo(v1);
        idle();
        assertEquals(-1, agent.initStatus);
        agent.openIntersitial(i);
        agent.loadBanner(b);
        agent.openBanner(b);
        agent.loadVideo(v2);
        idle();
        // One log line under AD4399API.TAG for each of the four calls made after the failed init.
        // The interstitial and banner fail at once, while v2 is loaded later.
        assertEquals(4, ShadowLog.getLogsForTag(AD4399API.TAG).size());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, agent.mBannerAdContainer.getChildCount());
        assertEquals(0, v1.getStatus());
        assertEquals(ADParam.OPEN_FAILED, i.getStatus());
        assertEquals(ADParam.OPEN_FAILED, b.getStatus());
        // Starting twice with a valid id loads each queued video once: tj holds exactly one entry
        // each for ids 1 and 4.
        start("app");
        start("app");
        assertEquals(ADParam.LOADED, v1.getStatus());
        assertEquals(ADParam.LOADED, v2.getStatus());
        assertEquals(Arrays.asList("1:0:1", "4:0:1"), tj);
    }

    @Test
    public void splashShowsInItsActivityReportsAndFinishes() {
        start("app");
        ADParam s = new ADParam(5, "s");
        agent.loadSplash(s);
        // loadSplash marks the param loaded at once, before any idle.
        assertEquals(ADParam.LOADED, s.getStatus());
        agent.openSplash(s);
        // The splash activity is built from the intent the agent started from activity.
        Activity splash = Robolectric.buildActivity(Ad4399SplashActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        ((ViewGroup) content(splash).getChildAt(0)).getChildAt(0).performClick();
        // The click alone does not close the splash; it finishes once three seconds of looper time
        // have passed.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // A param with an empty code gives a splash that finishes on the first idle, with a single
        // entry for id 6.
        agent.openSplash(new ADParam(6, ""));
        splash = Robolectric.buildActivity(Ad4399SplashActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList("5:0:1", "5:1:1", "5:2:1", "6:0:0"), tj);
    }

    @Test
    public void interstitialShowsClicksClosesOrFails() {
        start("app");
        ADParam a = new ADParam(7, "i"), bad = new ADParam(8, "");
        // Opened without a load call; the dialog appears after idle.
        agent.openIntersitial(a);
        idle();
        assertEquals(ADParam.OPENED, a.getStatus());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(a.isClicked());
        dialog.dismiss();
        idle();
        assertEquals(ADParam.CLOSED, a.getStatus());
        agent.openIntersitial(bad);
        idle();
        assertEquals(ADParam.OPEN_FAILED, bad.getStatus());
        assertEquals(Arrays.asList("7:0:1", "7:1:1", "7:2:1", "8:0:0"), tj);
    }

    @Test
    public void bannerGoesIntoOneContainerAndNotAfterClose() {
        start("app");
        ADParam b = new ADParam(9, "b");
        agent.loadBanner(b);
        // A second loadBanner adds no second container to the activity's content.
        agent.loadBanner(b);
        assertEquals(1, content(activity).getChildCount());
        agent.openBanner(b);
        idle();
        assertEquals(1, agent.mBannerAdContainer.getChildCount());
        // closeBanner removes the view and sets CLOSED without an idle.
        agent.closeBanner(b);
        assertEquals(0, agent.mBannerAdContainer.getChildCount());
        assertEquals(ADParam.CLOSED, b.getStatus());
        // An open that is closed before idle adds nothing once the posted work runs.
        agent.openBanner(b);
        agent.closeBanner(b);
        idle();
        assertEquals(0, agent.mBannerAdContainer.getChildCount());
    }

    @Test
    public void videoLoadsShowsDefersDuringPlaybackAndNeedsReload() {
        start("app");
        ADParam v = new ADParam(10, "v"), w = new ADParam(11, "w"), bad = new ADParam(12, "");
        // This open before any load adds no tj entry; v reaches LOADED only after loadVideo and
        // idle.
        agent.openVideo(v);
        agent.loadVideo(v);
        idle();
        assertEquals(ADParam.LOADED, v.getStatus());
        agent.openVideo(v);
        // While v's open is pending, w's load is not yet in mVideoAdMap; after idle v is CLOSED
        // and w is LOADED.
        agent.loadVideo(w);
        assertFalse(agent.mVideoAdMap.containsKey(11));
        idle();
        assertEquals(ADParam.CLOSED, v.getStatus());
        assertEquals(ADParam.LOADED, w.getStatus());
        // v was not reloaded after its close, so its second open adds no tj entry, while w plays
        // to CLOSED.
        agent.openVideo(v);
        agent.openVideo(w);
        idle();
        assertEquals(ADParam.CLOSED, w.getStatus());
        agent.loadVideo(bad);
        idle();
        agent.openVideo(bad); // a video that failed to load does not play
        idle();
        assertEquals(ADParam.LOAD_FAILED, bad.getStatus());
        // bad adds two identical entries, while the opens of v without a fresh load add none.
        assertEquals(Arrays.asList("10:0:1", "10:1:1", "11:0:1", "11:1:1", "12:0:0", "12:0:0"), tj);
    }
}
