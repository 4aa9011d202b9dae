/*
 * Holds a frame task and a texture view, and when run hands the task's result to the view's
 * frame-finished handler.
 */
package pl.droidsonroids.gif;

class FrameUpdateRunnable implements Runnable {
    final GifTextureView.FrameTask frameTask;
    final GifTextureView view;

    FrameUpdateRunnable(GifTextureView.FrameTask frameTask, GifTextureView view) {
        this.frameTask = frameTask;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.onFrameFinished(this.frameTask.result);
    }
}
