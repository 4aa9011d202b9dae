/*
 * Drives each banner adapter through preload, load, show, click and close inside a FrameLayout
 * placed in a Robolectric activity. Two records are checked: lifecycle codes from the listener (11
 * on load, 13 on show, 12 on a failed load), and two-digit report codes read from the
 * ValretixAds_Report log. events() clears the log on each call, so each assertion sees only the
 * reports since the previous one. loadAndShow() and assertClickAndClose() hold the path shared by
 * most adapters.
 */
package com.valretix.platform.banner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.valretix.listener.BannerLifeCycleListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdaptersTest {
    /**
     * Lifecycle codes in arrival order, and the number of ad clicks.
     */
    final List<Integer> codes = new ArrayList<>();
    int clicks;
    final BannerLifeCycleListener listener = new BannerLifeCycleListener() {
        public void onLifeCycle(int code, String message) { codes.add(code); }
        public void onAdClick() { clicks++; }
    };
    Activity activity;
    ViewGroup content;
    FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // The container is added to the activity content, so it is attached to the window;
        // removing it later triggers the adapters' close on leaving the window.
        container = new FrameLayout(activity);
        content.addView(container);
        // Drops reports logged during setup, so each test starts from an empty report list.
        events();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The banner report events logged since the last call. */
    static List<String> events() {
        List<String> list = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ValretixAds_Report")) {
            // Takes the third token after splitting at '=' or space; the assertions read it as a
            // two-digit report code.
            list.add(item.msg.split("[= ]")[2]);
        }
        ShadowLog.clear();
        return list;
    }

    <T extends BaseBannerPlatform> T preload(T b) {
        b.preload(activity, "ours", listener);
        return b;
    }

    /** Lets the preloaded b load, then shows it in container. */
    <T extends BaseBannerPlatform> T loadAndShow(T b) {
        idle();
        // After load, the only code is 11 and the only report is 04; showing adds code 13 and
        // reports 14 then 05.
        assertEquals(asList(11), codes);
        assertEquals(asList("04"), events());
        b.show(container);
        idle();
        assertEquals(asList(11, 13), codes);
        assertEquals(asList("14", "05"), events());
        return b;
    }

    void assertClickAndClose(View ad, View close) {
        // A click on the ad counts once; a click on the close control hides the container and
        // reports 06 then 07.
        ad.performClick();
        assertEquals(1, clicks);
        close.performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(asList("06", "07"), events());
    }

    @Test
    public void baiduParksWhileLoadingShowsOnceAndClosesOnItsSdkClose() {
        BaiduBanner b = preload(new BaiduBanner("app", "place", 0));
        // While loading, Baidu parks its container, invisible, in the activity content.
        assertSame(content, b.mAdContainer.getParent());
        assertEquals(View.INVISIBLE, b.mAdContainer.getVisibility());
        loadAndShow(b);
        assertSame(b.mAdContainer, container.getChildAt(0));
        assertSame(b.mAdContainer.mContentLayout, b.mBannerView.getParent());
        // A second show reports only 14, with no new lifecycle code and no second 05.
        b.show(container);
        idle();
        assertEquals(asList(11, 13), codes);
        assertEquals(asList("14"), events());
        assertClickAndClose(b.mBannerView, b.mBannerView.getChildAt(0));
    }

    @Test
    public void baiduClosesByItsContainerControlAndByLeavingTheWindowWhileShown() {
        BaiduBanner b = loadAndShow(preload(new BaiduBanner("app", "place", 0)));
        // The container's own close control hides both its content layout and the host container.
        b.mAdContainer.mCloseView.performClick();
        assertEquals(View.GONE, b.mAdContainer.mContentLayout.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        b.show(container);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // After showing again, removing the host from the window closes once more, so the reports
        // are 07, 14, 07.
        content.removeView(container);
        assertEquals(asList("07", "14", "07"), events());
    }

    @Test
    public void gdtRefreshesAtTheRealIntervalAndClosesByItsCloseControl() {
        // An interval of 0 stays 0, and 500 is capped to 120.
        assertEquals(0, new GDTBanner("app", "pos", 0).getRealInterval());
        assertEquals(120, new GDTBanner("app", "pos", 500).getRealInterval());
        GDTBanner b = loadAndShow(preload(new GDTBanner("app", "pos", 5)));
        assertSame(container, b.mBannerView.getParent());
        // With interval 5, nothing is reported after 29 s; at 30 s a reload and show report 04 and
        // 05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(asList(), events());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(asList("04", "05"), events());
        assertClickAndClose(b.mBannerView, b.mBannerView.getChildAt(0));
    }

    @Test
    public void gdt2ShowsFillingTheContainerAndReportsClicks() {
        GDT2Banner b = loadAndShow(preload(new GDT2Banner("app", "pos", 0)));
        assertSame(b.mUnifiedBannerView, container.getChildAt(0));
        // The unified view fills the container's width, and a click reports only 06.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, b.mUnifiedBannerView.getLayoutParams().width);
        b.mUnifiedBannerView.performClick();
        assertEquals(1, clicks);
        assertEquals(asList("06"), events());
    }

    @Test
    public void toutiaoShowsSizedBannerAndItsDislikeEmptiesTheContainer() {
        ToutiaoBanner b = loadAndShow(preload(new ToutiaoBanner("app", "code", 0)));
        ViewGroup view = (ViewGroup) b.mTTBannerAd.getBannerView();
        assertSame(container, view.getParent());
        // The banner height is 50 dp converted with dp2px.
        assertEquals(ToutiaoBanner.dp2px(activity, 50), view.getLayoutParams().height);
        view.performClick();
        // The first child acts as the dislike control: it reports 07, empties the container and
        // adds code 16.
        view.getChildAt(0).performClick();
        assertEquals(1, clicks);
        assertEquals(asList("06", "07"), events());
        assertEquals(0, container.getChildCount());
        assertEquals(asList(11, 13, 16), codes);
    }

    @Test
    public void toutiaoAdWithoutViewFailsTheShowAndLeavesTheContainer() {
        ToutiaoBanner b = preload(new ToutiaoBanner("app", "code", 0));
        idle();
        // Swaps in an ad whose getBannerView() returns null. Showing it gives code 14, keeps the
        // existing child and adds no report beyond the load's 04.
        b.mTTBannerAd = new TTBannerAd() {
            public View getBannerView() { return null; }
            public void setSlideIntervalTime(int interval) {}
            public void setBannerInteractionListener(AdInteractionListener l) {}
            public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback c) {}
        };
        View old = new View(activity);
        container.addView(old);
        b.show(container);
        idle();
        assertEquals(asList(11, 14), codes);
        assertSame(old, container.getChildAt(0));
        assertEquals(asList("04"), events());
    }

    @Test
    public void uniplayParksWhileLoadingAndClosesWhenItsContainerLeavesTheWindow() {
        // Uniplay parks its container the same way as Baidu; removing the host from the window
        // closes it with 06 then 07.
        UniplayBanner b = preload(new UniplayBanner("app", "", 0));
        assertSame(content, b.mAdContainer.getParent());
        assertEquals(View.INVISIBLE, b.mAdContainer.getVisibility());
        loadAndShow(b);
        assertSame(b.mAdContainer, container.getChildAt(0));
        b.mBannerView.performClick();
        assertEquals(1, clicks);
        content.removeView(container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(asList("06", "07"), events());
    }

    @Test
    public void emptyIdsFailTheLoadOnEveryPlatform() {
        // Each adapter gets one empty id (the position id, or Uniplay's app id) and must report
        // only code 12.
        for (BaseBannerPlatform b : new BaseBannerPlatform[]{new BaiduBanner("app", "", 0),
                new GDTBanner("app", "", 0), new GDT2Banner("app", "", 0),
                new ToutiaoBanner("app", "", 0), new UniplayBanner("", "b", 0)}) {
            codes.clear();
            preload(b);
            idle();
            assertEquals(b.getClass().getSimpleName(), asList(12), codes);
        }
    }

    @Test
    public void testBannerViewMeasures320x48AndStaysEmptyWithoutKey() {
        TestBannerView view = new TestBannerView(activity, "key", "secret");
        // Given an exact width of 1000 px, the view still measures 320x48.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        assertEquals(320, view.getMeasuredWidth());
        assertEquals(48, view.getMeasuredHeight());
        assertTrue(view.getMinimumWidth() > 0);
        ShadowLog.clear();
        // With an empty key the minimum width is 0, and a "params error" message is logged under
        // ValretixAds.
        assertEquals(0, new TestBannerView(activity, "", "secret").getMinimumWidth());
        assertTrue(ShadowLog.getLogsForTag("ValretixAds").get(0).msg.contains("params error"));
    }
}
