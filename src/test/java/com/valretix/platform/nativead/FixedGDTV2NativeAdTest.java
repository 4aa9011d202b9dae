package com.valretix.platform.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.valretix.ads.api.AdError;
import com.valretix.ads.api.AdSlot;
import com.valretix.ads.api.FixedNativeAdData;
import com.valretix.core.AppContextHolder;
import com.valretix.core.config.ConfigContainer;
import com.valretix.core.strategy.AdEvent;
import com.valretix.core.strategy.AdEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FixedGDTV2NativeAdTest {
    /**
     * Events is both the listener and the record. last() throws on an empty list, so the tests
     * call it only after an event is expected.
     */
    static class Events extends ArrayList<AdEvent> implements AdEventListener {
        public void onEvent(AdEvent adEvent) { add(adEvent); }
        AdEvent last() { return get(size() - 1); }
    }

    private final Events events = new Events();
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        AppContextHolder.sApplicationContext = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each platform is built from a BaseBiddingConfig holding the app key and block id, and
     * reports to the shared events list.
     */
    private FixedGDTV2NativeAd platform(String appKey, String blockId) {
        FixedGDTV2NativeAd p = new FixedGDTV2NativeAd(new ConfigContainer.BaseBiddingConfig(appKey, blockId));
        p.setAdEventListener(events);
        return p;
    }

    /**
     * Matches "event=03" anywhere in any log message.
     */
    private static boolean reported03() {
        return ShadowLog.getLogs().stream().anyMatch(i -> i.msg.contains("event=03"));
    }

    /**
     * Each of the two overridden calls appends name plus ":resume" or ":destroy" to calls.
     */
    private NativeUnifiedADData recording(final String name) {
        return new NativeUnifiedADData() {
            public void resume() { calls.add(name + ":resume"); }
            public void destroy() { calls.add(name + ":destroy"); }
        };
    }

    @Test
    public void loadedAdBoundAndShownIsKeptUntilDestroy() {
        FixedGDTV2NativeAd p = platform("k", "b");
        p.loadAd(activity, new AdSlot("ours", 1));
        // Status 1 and the 03 report are already present before the looper runs. Idling then
        // delivers the load, with status 2 and an event of type 1 whose first extra is the ad
        // data.
        assertEquals(1, p.getStatusCode());
        assertTrue(reported03());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, p.getStatusCode());
        assertEquals(1, events.last().getType());
        FixedNativeAdData ad = (FixedNativeAdData) events.last().getExtras()[0];
        View view = new View(activity);
        // Binding the view and idling reports type 4 with the same data object, and a click on the
        // view reports type 5.
        ad.bindView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, events.last().getType());
        assertSame(ad, events.last().getExtras()[0]);
        view.performClick();
        assertEquals(5, events.last().getType());
        p.onResume();
        // After onDestroy the bound view no longer reports, so a click adds nothing to the cleared
        // list.
        p.onDestroy();
        events.clear();
        view.performClick();
        assertTrue(events.isEmpty());
    }

    @Test
    public void nullSlotOrEmptyKeyFailsWith4001AndNo03SdkFailureGivesItsCode() {
        // A null slot fails, and so does an empty app key. The empty-key case also ends at status
        // 4 with no 03 report. An SDK onNoAD ends at status 4 too. The three events are type -1
        // with codes 4001, 4001 and 3001 in that order.
        platform("k", "b").loadAd(activity, null);
        FixedGDTV2NativeAd p = platform("", "b");
        p.loadAd(activity, new AdSlot("ours", 1));
        assertEquals(4, p.getStatusCode());
        assertFalse(reported03());
        FixedGDTV2NativeAd q = platform("k", "b");
        new GDTNativeUnifiedADListener(q, events).onNoAD(3001, "no ad");
        assertEquals(4, q.getStatusCode());
        int[] codes = {4001, 4001, 3001};
        for (int i = 0; i < 3; i++) {
            assertEquals(-1, events.get(i).getType());
            assertEquals(codes[i], ((AdError) events.get(i).getExtras()[0]).getCode());
        }
    }

    @Test
    public void nativeUnifiedADIsBuiltOnceAndKeepsFirstListener() {
        FixedGDTV2NativeAd p = platform("k", "b");
        p.loadAd(activity, new AdSlot("ours", 1));
        Events later = new Events();
        // The listener is swapped before a second load with a slot of 3, yet both load events go
        // to the first list. The last event carries 3 extras, and later stays empty.
        p.setAdEventListener(later);
        p.loadAd(activity, new AdSlot("ours", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        assertEquals(3, events.last().getExtras().length);
        assertTrue(later.isEmpty());
    }

    @Test
    public void supportFollowsVersionCodeAndEnableNeedsPluginAsset() {
        // The mutable PackageInfo lets the test change the versionCode that isSupport reads. 15 is
        // rejected and 16 accepted.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        FixedGDTV2NativeAd p = platform("k", "b");
        info.versionCode = 15;
        assertFalse(p.isSupport(null));
        info.versionCode = 16;
        assertTrue(p.isSupport(null));
        assertFalse(p.isEnable());
    }

    @Test
    public void lifecycleTouchesOnlyShownGdtDataAndForgetsIt() {
        FixedGDTV2NativeAd p = platform("k", "b");
        // Only the type-4 event with GDT data is kept for lifecycle calls. The type-5 GDT data and
        // the non-GDT type-4 data are never resumed or destroyed. The second onDestroy adds no
        // call, and all three events still reach the listener.
        p.onEvent(new AdEvent(4, new GDTFixedNativeAdData(p, recording("shown"))));
        p.onEvent(new AdEvent(5, new GDTFixedNativeAdData(p, recording("clicked"))));
        p.onEvent(new AdEvent(4, new FixedNativeAdData() {
            public String getTitle() { return null; } public String getDesc() { return null; }
            public String getImageUrl() { return null; } public void bindView(View adView) { }
        }));
        p.onResume();
        p.onDestroy();
        p.onDestroy();
        assertEquals(List.of("shown:resume", "shown:destroy"), calls);
        assertEquals(3, events.size());
    }
}
