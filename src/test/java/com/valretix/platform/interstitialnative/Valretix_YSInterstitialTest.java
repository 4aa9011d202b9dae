/*
 * Tests Valretix_YSInterstitial, which needs both a Valretix ad and a zipped HTML template before
 * it is ready. The AdxFixture rule supplies the answer, the activity, the listener and the
 * recorded events. Each test builds a one-entry zip template and answers with a single native ad.
 * It then preloads and checks the callbacks, the status codes, the logged reports and the unpacked
 * template. The views helper is also reused by InterstitialNativeTest to find views by text.
 */
package com.valretix.platform.interstitialnative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.valretix.ValretixAdsConfig;
import com.valretix.adx.AdxFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.util.ArrayList;
import java.util.zip.*;

@RunWith(RobolectricTestRunner.class)
public class Valretix_YSInterstitialTest {
    @Rule
    public AdxFixture f = new AdxFixture();
    Valretix_YSInterstitial ys;

    /**
     * Writes a zip whose only entry is an empty index.html and passes its file URL as the
     * template. It answers with one ad for n1 carrying title, score, action text, icon and
     * imageUrl, then preloads with the fixture as listener.
     */
    void preload(String imageUrl) throws Exception {
        File zip = f.newFile("tpl.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
        }
        ys = new Valretix_YSInterstitial("n1", zip.toURI().toString());
        f.answer("{'ads':[{'adType':5,'blockId':'n1','basicInfo':{'title':'T','score':4.5,'actionText':'Go','iconUrl':'"
                + f.image("icon.png") + "'},'extraInfo':{'imgUrls':['" + imageUrl + "']}}]}");
        ys.preload(f.activity, "our1", f);
    }

    /**
     * findViewsWithText walks the whole decor view and collects every view whose text matches.
     */
    static ArrayList<View> views(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void preloadShowClickClose() throws Exception {
        preload(f.image("big.png"));
        f.awaitEvent("ready");
        assertEquals(2, ys.getStatusCode());
        assertTrue(AdxFixture.logged("event=04 dspId=Valretix_YS"));
        // The zip is unpacked into a folder named after the archive, tpl, under AD_HTML_ROOT_PATH.
        assertTrue(new File(ValretixAdsConfig.AD_HTML_ROOT_PATH + "tpl/index.html").exists());
        ys.show(f.activity, "our1");
        Activity screen = Robolectric.buildActivity(InterstitialNativeActivity.class,
                shadowOf(f.activity).getNextStartedActivity()).setup().get();
        f.awaitEvent("show Valretix_YS");
        assertEquals(1, views(screen, "4.5").size());
        views(screen, "Go").get(0).performClick();
        // Two views carry this text, so index 1 selects the second one.
        views(screen, "\u00d7").get(1).performClick(); // the template's close
        assertEquals("[ready, show Valretix_YS, click, close]", f.events.toString());
        for (String event : new String[]{"05", "06", "07"}) assertTrue(AdxFixture.logged("event=" + event + " dspId=Valretix blockId=n1"));
    }

    @Test
    public void readyOnceAdAndTemplateAreInEitherOrder() throws Exception {
        preload(f.image("big.png"));
        f.awaitEvent("ready");
        // The runnables fire the ad-ready and template-ready callbacks directly. The replaced
        // listener calls show as soon as it hears ready, so show runs while the readiness callback
        // is still in progress.
        Runnable ad = () -> new ValretixYsEventListener(ys).onCacheReady("n1");
        Runnable html = () -> new ValretixYsDownloadListener(ys).onDownloadCompleted();
        ys.mInterstitialAdEventListener = new AdxFixture() {
            @Override
            public void onCacheReady(String blockId) { // an app that shows as soon as it hears ready
                ys.show(f.activity, blockId);
                f.events.add("ready");
            }
        };
        // Each pass resets both flags, the bean and the status to 1. Status must stay 1 after
        // either single half and become 2 only after both. The first ready comes from the real
        // preload and one more comes from each order, giving three.
        for (Runnable[] order : new Runnable[][]{{ad, html}, {html, ad}}) {
            ys.adReady = ys.htmlReady = false;
            ys.mNativeAdBean = null;
            ys.mStatusCode = 1;
            order[0].run();
            assertEquals(1, ys.mStatusCode);
            order[1].run();
            assertEquals(2, ys.mStatusCode);
        }
        assertEquals("[ready, ready, ready]", f.events.toString());
    }

    @Test
    public void emptyAnswerOrFailedDownloadFails() throws Exception {
        // A missing image ends at status 4 with no event, and so does an answer with no ads, which
        // keeps the event list empty.
        preload(f.getRoot().toURI() + "missing.png");
        f.await(() -> ys.getStatusCode() == 4);
        f.answer("{'ads':[]}");
        ys.preload(f.activity, "our1", f);
        f.await(() -> ys.getStatusCode() == 4);
        assertEquals("[]", f.events.toString());
        // A missing template zip, by contrast, reports exactly one INTERNAL_ERROR failure.
        ys = new Valretix_YSInterstitial("n1", f.getRoot().toURI() + "missing.zip");
        ys.preload(f.activity, "our1", f);
        f.await(() -> !f.events.isEmpty());
        assertEquals("[failed INTERNAL_ERROR]", f.events.toString());
        assertEquals(4, ys.getStatusCode());
    }
}
