/*
 * Runs ValretixInterstitial under Robolectric with an AdxFixture rule. The fixture supplies the ad
 * answer, the host activity, the listener and the list of recorded events. Each test hands the
 * fixture an answer and preloads. It then waits for a listener event and checks the recorded
 * events, the status code and the logged reports.
 */
package com.valretix.platform.interstitial;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.valretix.adx.AdxFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ValretixInterstitialTest {
    @Rule
    public AdxFixture f = new AdxFixture();
    ValretixInterstitial ad = new ValretixInterstitial("adx1");

    /**
     * Hands the fixture an answer with two ads for block adx1, where only the second carries
     * imageUrl as its one image. It then preloads with the fixture as listener, which is how the
     * callbacks reach f.events.
     */
    void preload(String imageUrl) throws Exception {
        f.answer("{'ads':[{'adType':5,'blockId':'adx1'},{'adType':2,'blockId':'adx1','extraInfo':{'imgUrls':['" + imageUrl + "']}}]}");
        ad.preload(f.activity, "our1", f);
    }

    @Test
    public void preloadShowClickClose() throws Exception {
        preload(f.image("inter.png"));
        f.awaitEvent("ready");
        assertEquals(2, ad.getStatusCode());
        ad.show(f.activity, "our1");
        f.awaitEvent("show Valretix");
        assertTrue(AdxFixture.logged("event=14 dspId=Valretix"));
        // The latest dialog's content holds one root view. Its first child is the ad image, which
        // must already have a drawable. The second child is clicked as the close control, giving
        // the click event and then the close event.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertNotNull(((ImageView) root.getChildAt(0)).getDrawable());
        root.getChildAt(0).performClick();
        root.getChildAt(1).performClick();
        f.awaitEvent("close");
        assertEquals("[ready, show Valretix, click, close]", f.events.toString());
        assertEquals(3, ad.getStatusCode());
        assertTrue(AdxFixture.logged("event=07 dspId=Valretix blockId=adx1"));
    }

    @Test
    public void noAdOrFailedDownloadFails() throws Exception {
        // The only ad in this answer is for block other, so the preload for adx1 finds nothing and
        // reports INTERNAL_ERROR.
        f.answer("{'ads':[{'adType':2,'blockId':'other'}]}");
        ad.preload(f.activity, "our1", f);
        f.awaitEvent("failed INTERNAL_ERROR");
        // This file URL points into the fixture's root folder at a file that was never created, so
        // the image download fails.
        preload(f.getRoot().toURI() + "missing.png");
        // The second failure arrives asynchronously, so the test waits until two events are
        // recorded before comparing the list.
        f.await(() -> f.events.size() == 2);
        assertEquals("[failed INTERNAL_ERROR, failed INTERNAL_ERROR]", f.events.toString());
        assertEquals(4, ad.getStatusCode());
    }
}
