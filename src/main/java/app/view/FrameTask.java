/*
 * Timer task that runs one frame of a GameView. When the view's time limit is reached, it ends the
 * screen, releases sounds, stops the timer and posts a DispatchRunnable to the parent. Otherwise,
 * while the surface is ready, it measures the real time since the last frame and fires onTick and
 * onSecond from two accumulators. It then updates the screen and draws it onto a locked canvas.
 */
package app.view;

import app.ads.DispatchRunnable;
import app.media.SoundPoolManager;

import android.graphics.Canvas;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.TimerTask;

public final class FrameTask extends TimerTask {
    public final GameView gameView;
    public FrameTask(GameView gameView) {
        super();
        this.gameView = gameView;
    }

    @Override
    public final void run() {
        GameView view = gameView;
        long all_time_set = view.all_time_set;
        // time limit reached: end the screen and stop the frame loop
        if (all_time_set != 0 && view.elapsed >= all_time_set) {
            if (view.get_screen() != null) {
                gameView.get_screen().onEnd();
            }
            SoundPoolManager.getInstance().release();
            gameView.stop();
            ViewParent parent = gameView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup parentViewGroup = (ViewGroup) parent;
                parentViewGroup.post(
                        new DispatchRunnable(
                                this,
                                5,
                                parentViewGroup));
            }
            return;
        }
        if (view.surfaceReady) {
            // elapsed advances by the nominal frame period in milliseconds, not by measured time,
            // and it is what the limit check compares against.
            view.elapsed += (long) view.frameDelay;
            // The frame body runs under the view's monitor, which is the same lock surfaceCreated
            // and surfaceDestroyed take.
            synchronized (view) {
                long nanoNow = System.nanoTime();
                float diff = nanoNow - view.lastNanos;
                float deltaSeconds = diff / 1_000_000_000.0F;
                view.frameTime = deltaSeconds;
                float acc = view.frameAccumulator;
                // Example with 0.04 s frames: the accumulator goes 0, 0.04, 0.08, 0.12. The fourth
                // frame sees 0.12 ≥ 0.1, calls onTick and resets to 0, and the firing frame's
                // delta is not carried over.
                if (acc >= 0.1F) {
                    view.frameAccumulator = 0;
                    view.screen.onTick();
                } else {
                    view.frameAccumulator = acc + deltaSeconds;
                }
                float accumulated = view.accumulated;
                // onSecond uses the same scheme: it fires on the first frame after the sum passes
                // 1.0.
                if (accumulated > 1.0F) {
                    view.accumulated = 0L;
                    view.screen.onSecond();
                } else {
                    acc = view.accumulated;
                    view.accumulated = acc + deltaSeconds;
                }
                // lastNanos is taken before update and draw, so their cost counts toward the next
                // frame's delta.
                view.lastNanos = System.nanoTime();
                view.screen.update(deltaSeconds);
                Canvas canvas = view.surfaceHolder.lockCanvas();
                // lockCanvas returns null when the surface is unavailable, and the frame then
                // skips drawing.
                if (canvas != null) {
                    view.screen.draw(canvas);
                    view.surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
