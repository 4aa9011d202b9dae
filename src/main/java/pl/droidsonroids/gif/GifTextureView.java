/*
 * Runs a decode-and-draw loop: decodeNext hands frameTask to the single DECODER thread, which
 * advances the decoder, records the frame and its delay, and posts a FrameUpdateRunnable to the
 * main handler. onFrameFinished draws the frame on the Surface made from the SurfaceTexture and
 * posts decodeNext again after the frame's delay. Playback starts when the surface becomes
 * available, and only if a gifSource was given. Surface destruction or detaching stops it.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Plays the GIF named by its gifSource attribute on its surface, frame by frame. */
public class GifTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Static, so every instance shares one thread and the frames of all views decode one at a
     * time.
     */
    static final Executor DECODER = Executors.newSingleThreadExecutor();
    final Handler handler = new Handler(Looper.getMainLooper());
    final FrameTask frameTask = new FrameTask();
    /**
     * One Runnable instance, so stop can remove a pending post with removeCallbacks.
     */
    final Runnable decodeNext = () -> DECODER.execute(frameTask);
    GifDecoder decoder;
    Surface surface;

    public GifTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifTextureView);
        // 0 means the attribute is absent; then no decoder exists and nothing plays.
        int source = a.getResourceId(R.styleable.GifTextureView_gifSource, 0);
        setOpaque(a.getBoolean(R.styleable.GifTextureView_isOpaque, false));
        a.recycle();
        if (source != 0) {
            // frameTask is also the BitmapProvider: it allocates fresh buffers each time, and its
            // release methods do nothing.
            decoder = new StandardGifDecoder(frameTask);
            decoder.read(getResources().openRawResource(source), 0);
        }
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (decoder != null) {
            decodeNext.run();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stop();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    void stop() {
        // Only a post still waiting on the handler is removed; a frame already on DECODER still
        // finishes and is dropped by the null check in onFrameFinished.
        handler.removeCallbacks(decodeNext);
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /** UI thread: draws the frame, then decodes the next one after this frame's delay. */
    void onFrameFinished(Bitmap frame) {
        // Returning without posting decodeNext ends the loop after stop.
        if (surface == null) {
            return;
        }
        Canvas canvas = surface.lockCanvas(null);
        // Cleared first so transparent pixels do not keep the previous frame.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Stretched to the whole view: a 100x50 GIF in a 300x300 view fills it without keeping its
        // aspect ratio.
        canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
        surface.unlockCanvasAndPost(canvas);
        handler.postDelayed(decodeNext, frameTask.delay);
    }

    /** Runs on DECODER: decodes the next frame (wrapping to the first) into result. */
    class FrameTask implements Runnable, GifDecoder.BitmapProvider {
        Bitmap result;
        int delay;

        @Override
        public void run() {
            // Advancing before reading makes the first run give the first frame.
            decoder.advance();
            delay = decoder.getNextDelay();
            result = decoder.getNextFrame();
            handler.post(new FrameUpdateRunnable(this, GifTextureView.this));
        }

        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
