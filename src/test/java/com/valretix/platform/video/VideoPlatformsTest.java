/*
 * Tests the five video platforms built by VideoPlatformManager, plus failure paths of single
 * platforms. A VideoRecorder listener records callbacks, and its static helpers idle the main
 * looper and read the logged report codes. One test runs each platform through preload and show.
 * Another feeds empty keys. A third drives Oneway close types directly and shows GDT and Toutiao
 * without a valid loaded ad.
 */
package com.valretix.platform.video;

import static com.valretix.platform.video.VideoRecorder.idle;
import static com.valretix.platform.video.VideoRecorder.reports;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valretix.core.video.VideoPlatformManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.oneway.sdk.OnewayAdCloseType;

@RunWith(RobolectricTestRunner.class)
public class VideoPlatformsTest {
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    final VideoRecorder rec = new VideoRecorder();

    @Test
    public void eachOfTheFiveLoadsShowsAndRewards() {
        VideoPlatformManager manager = VideoPlatformManager.getInstance();
        // One recorder is shared by all five platforms, so its calls are cleared before each
        // preload. Each group name also serves as the assertion message.
        for (String group : new String[]{"Baidu", "GDT", "Mobvista", "Oneway", "Toutiao"}) {
            BaseVideoPlatform v = manager.createPlatform(group, "app", "key", "blk");
            assertEquals(group, v.getPlatformName());
            rec.calls.clear();
            v.preload(a, "our", rec);
            // Status is 1 right after preload and 2 only after the looper idles. The manager then
            // reports the block as cache-ready.
            assertEquals(group, 1, v.getStatusCode());
            idle();
            assertEquals(group, 2, v.getStatusCode());
            assertTrue(group, manager.getCacheReady(group, "blk"));
            v.show(a, "our");
            idle();
            // A full show logs reports 03, 04, 14, 05, 07 and 08 in that order. The listener sees
            // loaded, started with the group name, unlock 1 and a completed finish.
            assertEquals(group, asList("03", "04", "14", "05", "07", "08"), reports(group));
            assertEquals(group, asList("loaded our", "started our " + group, "unlock 1", "finished our true"), rec.calls);
        }
    }

    @Test
    public void aLoadWithAnEmptyAppKeyOrBlockIdFails() {
        // Each of these six platforms has an empty app key or an empty block id. Each must end at
        // status 4 with exactly one loadFailed callback.
        for (BaseVideoPlatform v : new BaseVideoPlatform[]{new BaiduVideo("", "s", "b", 0),
                new GDTVideo("a", "s", "", 0), new MintegralVideo("a", "s", "", 0), new OnewayVideo("", "s", "b", 0),
                new ToutiaoVideo("", "s", "b", 0), new ToutiaoVideo("a", "s", "", 0)}) {
            rec.calls.clear();
            v.preload(a, "our", rec);
            idle();
            assertEquals(v.getPlatformName(), 4, v.getStatusCode());
            assertEquals(v.getPlatformName(), asList("loadFailed our"), rec.calls);
        }
    }

    @Test
    public void onewaySkipAndErrorClosesAShowWithoutAdAndToutiaosSecondShow() {
        OnewayVideo o = new OnewayVideo("k", "s", "b", 0);
        o.mVideoEventListener = rec;
        o.mOurBlockId = "our";
        // Calling the reward listener directly logs 07 for a skip and 16 then 07 for an error.
        o.mRewardedAdListener.onAdClose("t", OnewayAdCloseType.SKIPPED);
        o.mRewardedAdListener.onAdClose("t", OnewayAdCloseType.ERROR);
        assertEquals(asList("07", "16", "07"), reports("Oneway"));
        GDTVideo g = new GDTVideo("a", "s", "b", 0);
        g.mVideoEventListener = rec;
        // This GDT platform was never preloaded. Its show ends at status 4, and the expected list
        // spans both the Oneway callbacks and this show.
        g.show(a, "our");
        assertEquals(4, g.getStatusCode());
        assertEquals(asList("finished our false", "playFailed our", "unlock 2", "playFailed our", "unlock 2"), rec.calls);

        rec.calls.clear();
        ToutiaoVideo t = new ToutiaoVideo("app", "s", "b", 0);
        t.preload(a, "our", rec);
        idle();
        t.show(a, "our");
        idle();
        // A second show after a successful one fails, with playFailed and unlock 2, and leaves
        // status 4.
        t.show(a, "our");
        assertEquals(4, t.getStatusCode());
        assertEquals(asList("loaded our", "started our Toutiao", "unlock 1", "finished our true", "playFailed our", "unlock 2"), rec.calls);
    }
}
