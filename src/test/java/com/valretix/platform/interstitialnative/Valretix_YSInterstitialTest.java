package com.valretix.platform.interstitialnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.valretix.ValretixAdsConfig;
import com.valretix.adx.AdxFixture;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Valretix_YSInterstitialTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    AdxFixture f;
    Activity activity;
    Valretix_YSInterstitial ys;

    @Before
    public void setUp() throws Exception {
        f = new AdxFixture(tmp.getRoot());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        File zip = tmp.newFile("tpl.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
        }
        ys = new Valretix_YSInterstitial("n1", zip.toURI().toString());
    }

    void preload(String imageUrl) throws Exception {
        f.answer("{'ads':[{'adType':5,'blockId':'n1','basicInfo':{'title':'T','score':4.5,'actionText':'Go','iconUrl':'"
                + f.image("icon.png") + "'},'extraInfo':{'imgUrls':['" + imageUrl + "']}}]}");
        ys.preload(activity, "our1", f);
    }

    View[] views(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.toArray(new View[0]);
    }

    @Test
    public void preloadShowClickClose() throws Exception {
        preload(f.image("big.png"));
        f.awaitEvent("ready");
        assertEquals(2, ys.getStatusCode());
        assertTrue(AdxFixture.logged("event=04 dspId=Valretix_YS"));
        assertTrue(new File(ValretixAdsConfig.AD_HTML_ROOT_PATH + "tpl/index.html").exists());
        ys.show(activity, "our1");
        Activity screen = Robolectric.buildActivity(InterstitialNativeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        f.awaitEvent("show Valretix_YS");
        assertEquals(1, views(screen, "4.5").length);
        views(screen, "Go")[0].performClick();
        View[] closes = views(screen, "\u00d7");
        closes[closes.length - 1].performClick();
        assertEquals("[ready, show Valretix_YS, click, close]", f.events.toString());
        for (String event : new String[]{"05", "06", "07"}) {
            assertTrue(AdxFixture.logged("event=" + event + " dspId=Valretix blockId=n1"));
        }
    }

    @Test
    public void readyOnceAdAndTemplateAreInEitherOrder() throws Exception {
        preload(f.image("big.png"));
        f.awaitEvent("ready");
        Runnable ad = () -> new ValretixYsEventListener(ys).onCacheReady("n1");
        Runnable html = () -> new ValretixYsDownloadListener(ys).onDownloadCompleted();
        for (Runnable[] order : new Runnable[][]{{ad, html}, {html, ad}}) {
            ys.ad = ys.html = false;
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
        f.answer("{'ads':[]}");
        ys.preload(activity, "our1", f);
        f.await(() -> ys.getStatusCode() == 4);
        preload(tmp.getRoot().toURI() + "missing.png");
        f.await(() -> ys.getStatusCode() == 4);
        assertEquals("[]", f.events.toString());
    }
}
