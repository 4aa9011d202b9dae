/*
 * Tests the native interstitials GDT_YSInterstitial and Toutiao_YSInterstitial, and the
 * InterstitialNativeManager and InterstitialNativeActivity that show them, under Robolectric. A
 * Rec listener records each callback as a string. Static helpers poll the main looper, count
 * logged reports and walk the screen's view tree. A typical test preloads and waits for status 2,
 * then calls show. It builds the activity from the intent the host started, clicks views, and
 * compares the recorded events and report counts. Other tests drive the download listeners
 * directly to check ready ordering, failures, recreation and orientation.
 */
package com.valretix.platform.interstitialnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valretix.ValretixAdsConfig;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.parser.NativeCustomBean;
import com.valretix.listener.InterstitialAdEventListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class InterstitialNativeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Rec keeps callbacks in call order, so the tests compare whole lists and both order and count
     * matter.
     */
    final Rec rec = new Rec();
    Activity host;
    String template;

    static class Rec implements InterstitialAdEventListener {
        final List<String> events = new ArrayList<>();
        public void onCacheReady(String id) { events.add("cache " + id); }
        public void onAdShow(String id, String platform) { events.add("show " + id + " " + platform); }
        public void onAdClick(String id) { events.add("click " + id); }
        public void onAdClose(String id) { events.add("close " + id); }
        public void onAdFailed(String id, ValretixAdsError e, String m) { events.add("failed " + id + " " + e); }
    }

    @Before
    public void setUp() throws Exception {
        // Both root paths point into the temporary folder, so each test downloads into an empty,
        // private location.
        ValretixAdsConfig.AD_NATIVE_ROOT_PATH = tmp.getRoot() + "/native/";
        ValretixAdsConfig.AD_HTML_ROOT_PATH = tmp.getRoot() + "/html/";
        // tpl.html is an empty file, and its file URL serves as a template that downloads
        // successfully.
        File html = tmp.newFile("tpl.html");
        template = html.toURI().toString();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Polls done every 10 ms and idles the main looper between polls, so callbacks posted there
     * get to run. It fails with "timed out" once 5000 ms have passed without done becoming true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Counts log messages that start with "interstitial event=" plus the code plus a space. The
     * trailing space means "04" only matches when the code ends there.
     */
    static long reports(String event) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("interstitial event=" + event + " ")).count();
    }

    static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(msg));
    }

    /**
     * Each call consumes the next intent started by host and asserts that it targets
     * InterstitialNativeActivity. It then builds that activity through setup with the same intent,
     * so the intent's extras reach the screen.
     */
    InterstitialNativeActivity screen() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(InterstitialNativeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InterstitialNativeActivity.class, intent).setup().get();
    }

    /**
     * The first child of the screen's content frame. The helpers below index into it.
     */
    static ViewGroup root(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The card of the NativeView: image first, then the icon and texts. */
    static LinearLayout card(Activity a) {
        // The path goes to root's second child, then that child's first child, then its first
        // child.
        return (LinearLayout) ((ViewGroup) ((ViewGroup) root(a).getChildAt(1)).getChildAt(0)).getChildAt(0);
    }

    /**
     * The sibling that follows the card inside the same container, which the tests use as the
     * native close control.
     */
    static View nativeClose(Activity a) {
        return ((ViewGroup) ((ViewGroup) root(a).getChildAt(1)).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void gdtLoadsShowsClicksAndCloses() throws Exception {
        GDT_YSInterstitial gdt = new GDT_YSInterstitial("app", "pos", template);
        gdt.preload(host, "b1", rec);
        // Preload works in the background, so the test waits for status 2 before checking for
        // exactly one cache event and one "04" report.
        await(() -> gdt.getStatusCode() == 2);
        assertEquals(List.of("cache b1"), rec.events);
        assertEquals(1, reports("04"));
        gdt.show(host, "b1");
        InterstitialNativeActivity screen = screen();
        assertEquals(View.VISIBLE, screen.mWebView.getVisibility());
        assertEquals(1, Valretix_YSInterstitialTest.views(screen, "Ad for position pos").size());
        // Clicks the card's first child, the image. It then clicks root's third child, which the
        // later test confirms always closes a screen that has a template.
        card(screen).getChildAt(0).performClick();
        root(screen).getChildAt(2).performClick();
        assertEquals(List.of("cache b1", "show b1 GDT_YS", "click b1", "close b1"), rec.events);
        // Show, click and close each produce exactly one report, with codes 05, 06 and 07.
        assertEquals(List.of(1L, 1L, 1L), List.of(reports("05"), reports("06"), reports("07")));
        assertTrue(logged("onExposured") && logged("onClicked"));
        assertEquals(3, gdt.getStatusCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gdtFailsOnTemplateOrImageDownload() throws Exception {
        // Appending ".missing" points the template URL at a file that does not exist, so the
        // template download fails.
        GDT_YSInterstitial gdt = new GDT_YSInterstitial("app", "pos", template + ".missing");
        gdt.preload(host, "b1", rec);
        await(() -> gdt.getStatusCode() == 4);
        // tmp.newFile creates a regular file, so a directory under it cannot be made and the
        // native image download for gdt2 fails.
        ValretixAdsConfig.AD_NATIVE_ROOT_PATH = tmp.newFile("blocked") + "/native/";
        GDT_YSInterstitial gdt2 = new GDT_YSInterstitial("app", "pos", template);
        gdt2.preload(host, "b2", rec);
        await(() -> gdt2.getStatusCode() == 4);
        assertEquals(List.of("failed b1 INTERNAL_ERROR", "failed b2 INTERNAL_ERROR"), rec.events);
    }

    @Test
    public void gdtIsReadyOnceTemplateAndImagesAreInEitherOrder() {
        NativeCustomBean bean = new NativeCustomBean();
        // Both URLs point at the existing template file, so the bean is complete as a downloaded
        // native ad.
        bean.iconUrl = bean.imageUrl = template;
        GDT_YSInterstitial first = new GDT_YSInterstitial("app", "pos", template);
        first.mListener = rec;
        // first gets the template before the images, and nothing is reported until both parts are
        // in. Its images then arrive and produce one cache event. second gets the images first, so
        // the count stays 1 and rises to 2 only when its template completes.
        new GdtHtmlDownloadListener(first).onDownloadCompleted();
        assertTrue(rec.events.isEmpty());
        new GdtNativeDownloadListener(first).onDownloadSucceeded(bean);
        GDT_YSInterstitial second = new GDT_YSInterstitial("app", "pos", template);
        second.mListener = rec;
        new GdtNativeDownloadListener(second).onDownloadSucceeded(bean);
        assertEquals(1, rec.events.size());
        new GdtHtmlDownloadListener(second).onDownloadCompleted();
        assertEquals(2, rec.events.size());
        assertEquals(2, second.getStatusCode());
    }

    @Test
    public void toutiaoLoadsShowsClicksAndCloses() throws Exception {
        Toutiao_YSInterstitial tt = new Toutiao_YSInterstitial("app", "code");
        tt.preload(host, "b1", rec);
        await(() -> tt.getStatusCode() == 2);
        tt.show(host, "b1");
        InterstitialNativeActivity screen = screen();
        // Idles the looper so the posted native rendering runs before the test looks for the ad
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        // After finding the ad text once, the test clicks the second child of the card's second
        // child, inside the icon-and-text area.
        assertEquals(1, Valretix_YSInterstitialTest.views(screen, "Ad for code id code").size());
        ((ViewGroup) card(screen).getChildAt(1)).getChildAt(1).performClick();
        nativeClose(screen).performClick();
        assertEquals(List.of("cache b1", "show b1 Toutiao_YS", "click b1", "close b1"), rec.events);
        // Each of the four reports, 04 to 07, is logged exactly once over the whole load, show,
        // click and close cycle.
        assertEquals(List.of(1L, 1L, 1L, 1L), List.of(reports("04"), reports("05"), reports("06"), reports("07")));
        assertTrue(tt.isFirstShow);
    }

    @Test
    public void toutiaoFailsOnErrorOrEmptyList() throws Exception {
        // An empty code id makes preload fail. The load listener is then called directly with an
        // empty list, which yields a second identical failure.
        Toutiao_YSInterstitial tt = new Toutiao_YSInterstitial("app", "");
        tt.preload(host, "b1", rec);
        await(() -> !rec.events.isEmpty());
        new ToutiaoNativeAdLoadListener(tt, host, "code").onNativeAdLoad(Collections.emptyList());
        assertEquals(List.of("failed b1 INTERNAL_ERROR", "failed b1 INTERNAL_ERROR"), rec.events);
    }

    /**
     * Shows a bean for block b1 through the manager singleton with the given template path, or
     * with null for no template. It also asserts that the manager now hands back the screen just
     * built.
     */
    InterstitialNativeActivity open(String templatePath) {
        NativeCustomBean bean = new NativeCustomBean();
        bean.ourBlockId = "b1";
        bean.title = "t";
        InterstitialNativeManager.getInstance().show(host, bean, null, templatePath, rec);
        InterstitialNativeActivity screen = screen();
        assertEquals(screen, InterstitialNativeManager.getInstance().getActivity());
        return screen;
    }

    @Test
    public void templateCloseAlwaysClosesNativeCloseOnlyWithoutTemplate() {
        // With a template, the native close leaves the screen open, and only root's third child
        // finishes it.
        InterstitialNativeActivity withTemplate = open(tmp.getRoot() + "/tpl.html");
        nativeClose(withTemplate).performClick();
        assertFalse(withTemplate.isFinishing());
        root(withTemplate).getChildAt(2).performClick();
        assertTrue(withTemplate.isFinishing());
        // Without a template the native close finishes the screen. This holds for a fresh screen
        // and for one with isAdShown set to false. Three screens end up finishing, yet exactly two
        // close events are expected.
        InterstitialNativeActivity closing = open(null);
        nativeClose(closing).performClick();
        InterstitialNativeActivity finishing = open(null);
        finishing.isAdShown = false;
        nativeClose(finishing).performClick();
        assertTrue(closing.isFinishing() && finishing.isFinishing());
        assertEquals(2, Collections.frequency(rec.events, "close b1"));
    }

    @Test
    public void aScreenTheSystemRecreatesFinishesWithoutItsAd() {
        // recreate rebuilds the activity as the system would, and the rebuilt screen finishes at
        // once. Only one event is recorded in total.
        InterstitialNativeManager.getInstance().show(host, new NativeCustomBean(), null, null, rec);
        assertTrue(Robolectric.buildActivity(InterstitialNativeActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().recreate().get().isFinishing());
        assertEquals(1, rec.events.size());
    }

    @Test
    public void eachOrientationGetsItsLayout() {
        // setQualifiers("+land") switches the configuration for screens built afterwards. The card
        // is vertical in portrait and horizontal in landscape.
        assertEquals(LinearLayout.VERTICAL, card(open(null)).getOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(LinearLayout.HORIZONTAL, card(open(null)).getOrientation());
    }
}
