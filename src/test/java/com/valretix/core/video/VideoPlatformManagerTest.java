/*
 * Checks how the VideoPlatformManager singleton names, creates and shares rewarded-video adapters,
 * and how it passes activity lifecycle calls to them. A platform name may carry an "_N" level
 * suffix, which becomes the adapter's priority. Most platforms get one adapter per block id, while
 * some share one instance across block ids. A Baidu adapter is then driven through preload, show,
 * pause, resume and destroy, with a VideoRecorder capturing its callbacks.
 */
package com.valretix.core.video;

import static com.valretix.platform.video.VideoRecorder.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valretix.platform.core.PlatformGroupName;
import com.valretix.platform.video.BaseVideoPlatform;
import com.valretix.platform.video.ToutiaoVideo;
import com.valretix.platform.video.VideoRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class VideoPlatformManagerTest {
    /**
     * Shared singleton, so adapters created in one test stay registered for later ones.
     */
    final VideoPlatformManager m = VideoPlatformManager.getInstance();

    @Test
    public void listsTheFivePresentAndGivesNullForOthers() {
        assertEquals(new HashSet<>(Arrays.asList("Baidu", "GDT", "Mobvista", "Oneway", "Toutiao")),
                new HashSet<>(Arrays.asList(m.getPlatformList().split(","))));
        // Vungle, an unknown name and an empty name each give null.
        assertNull(m.createPlatform("Vungle", "a", "s", "b"));
        assertNull(m.createPlatform("Nope", "a", "s", "b"));
        assertNull(m.createPlatform("", "a", "s", "b"));
        assertNull(m.getPlatform("", "b"));
    }

    @Test
    public void oneInstancePerBlockIdOrOneForASingleInstancePlatformAtItsLevel() {
        // "_3" is read as level 3, so the adapter's priority is 3.
        BaseVideoPlatform t = m.createPlatform("Toutiao_3", "a", "s", "r1");
        assertTrue(t instanceof ToutiaoVideo);
        assertEquals(3, t.getPriority());
        // Same name and block id return the same adapter; a new block id ("r2") gets a new one.
        assertSame(t, m.createPlatform("Toutiao_3", "a", "s", "r1"));
        assertSame(t, m.getPlatform("Toutiao_3", "r1"));
        assertNotSame(t, m.createPlatform("Toutiao_3", "a", "s", "r2"));
        BaseVideoPlatform o = m.createPlatform("Oneway", "k", "s", "r1");
        // Oneway returns the same adapter for every block id, including one it was never created
        // with.
        assertSame(o, m.createPlatform("Oneway", "k", "s", "r2"));
        assertSame(o, m.getPlatform("Oneway", "r3"));
        // A non-numeric suffix keeps the whole string as the name with level 0, and a hyphen is
        // not a separator.
        PlatformGroupName plain = new PlatformGroupName("Valretix_YS");
        assertEquals("Valretix_YS", plain.getPlatformName());
        assertEquals(0, plain.getLevel());
        assertEquals("Aliyun-common", new PlatformGroupName("Aliyun-common").getPlatformName());
    }

    @Test
    public void lifecycleReachesTheAdaptersThatHaveIt() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecorder rec = new VideoRecorder();
        BaseVideoPlatform b = m.createPlatform("Baidu", "a", "s", "life");
        b.preload(a, "our", rec);
        idle();
        b.show(a, "our");
        // Pausing while shown ends with an "unlock 1" callback; resuming then reports "finished
        // our true".
        m.onPause();
        idle();
        assertEquals("unlock 1", rec.calls.get(rec.calls.size() - 1));
        m.onResume();
        idle();
        assertEquals("finished our true", rec.calls.get(rec.calls.size() - 1));
        // A fresh preload makes the cache ready for this platform and block id; onDestroy clears
        // it, and onBackPressed() returns false.
        b.preload(a, "our", rec);
        idle();
        assertTrue(m.getCacheReady("Baidu", "life"));
        m.onDestroy();
        assertFalse(m.getCacheReady("Baidu", "life"));
        assertFalse(m.onBackPressed());
    }
}
