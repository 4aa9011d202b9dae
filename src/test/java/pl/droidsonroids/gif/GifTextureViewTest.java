/*
 * Drives a GifTextureView under Robolectric and checks which frames it hands over, how long it
 * waits between them and what reaches its surface. RecordingView gives the view a surface and logs
 * the top-left colour of every finished frame. Its after method advances the main looper and polls
 * until a given number of frames is logged, so tests chain a construction with after before
 * asserting.
 */
package pl.droidsonroids.gif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GifTextureViewTest {
    /** Records the top-left colour of each frame handed over, then lets the view show it. */
    static class RecordingView extends GifTextureView {
        final List<Integer> shown = new ArrayList<>();

        RecordingView(AttributeSet attrs) {
            super(RuntimeEnvironment.getApplication(), attrs);
            // Calls the view's own listener with a 2 x 2 texture, so the view has a surface
            // without being attached to a window.
            getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 2, 2);
        }

        @Override
        void onFrameFinished(Bitmap frame) {
            // One pixel per frame is enough because the assertions compare frames only by colour.
            shown.add(frame.getPixel(0, 0));
            // Calling super keeps the view's own handling, so the frame still reaches the surface.
            super.onFrameFinished(frame);
        }

        /** Advances the main looper's clock, then runs its work until the worker's frames are in. */
        RecordingView after(long ms, int frames) throws InterruptedException {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            // Sleeping between idles gives posted work time to arrive. After 1000 rounds of 5 ms,
            // about five seconds, it stops without failing and leaves any shortfall to the
            // assertions. With frames 0 the loop never runs.
            for (int i = 0; i < 1000 && shown.size() < frames; i++) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }

        String drawn() {
            // Locking and posting at once yields a canvas whose shadow describes what the view had
            // drawn there.
            Canvas canvas = surface.lockCanvas(null);
            surface.unlockCanvasAndPost(canvas);
            return shadowOf(canvas).getDescription();
        }
    }

    static RecordingView gif(boolean opaque) {
        return new RecordingView(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gifSource, "@raw/solid_frames")
                .addAttribute(R.attr.isOpaque, String.valueOf(opaque)).build());
    }

    /** Milliseconds until the main looper's next task is due. */
    static long nextTaskIn() {
        // Both times are on the uptime clock, so a task due at 1100 with uptime now 1000 gives
        // 100.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void layoutGifShowsFirstFrameOnSurfaceAndAppliesOpaque() throws Exception {
        RecordingView view = gif(false).after(0, 1);
        assertEquals(Arrays.asList(Color.RED), view.shown);
        assertTrue(view.drawn().contains("Bitmap (2 x 2)"));
        assertFalse(view.isOpaque());
    }

    @Test
    public void stepsFramesAfterEachFramesDelayAndWraps() throws Exception {
        RecordingView view = gif(true).after(0, 1);
        long[] waits = new long[3];
        for (int i = 0; i < 3; i++) {
            waits[i] = nextTaskIn();
            // The wait is read before advancing, so idling exactly that long makes the next frame
            // due. The frame count is i + 2 because the first frame is already logged, so 4 frames
            // are expected by the last round.
            view.after(waits[i], i + 2);
        }
        assertArrayEquals(new long[] {100, 200, 300}, waits);
        // A fourth RED after BLUE shows playback wrapping to the first frame.
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE, Color.RED), view.shown);
        assertTrue(view.isOpaque());
    }

    @Test
    public void noSourceShowsNothing() throws Exception {
        // With frames 0, after only runs idleFor(0) and returns at once.
        RecordingView view = new RecordingView(null).after(0, 0);
        assertTrue(view.shown.isEmpty());
        assertEquals("", view.drawn());
    }
}
