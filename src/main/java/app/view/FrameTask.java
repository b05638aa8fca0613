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
        GameView gw = gameView;
        long all_time_set = gw.all_time_set;
        // time limit reached: end the screen and stop the frame loop
        if (all_time_set != 0 && gw.elapsed >= all_time_set) {
            if (gw.get_screen() != null) {
                gameView.get_screen().onEnd();
            }
            SoundPoolManager.getInstance().release();
            gameView.stop();
            ViewParent parent = gameView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup parentViewGroup = (ViewGroup) parent;
                // TimerTask runs on the timer thread, so the end-of-session dispatch is posted to
                // the parent to run on the UI thread.
                parentViewGroup.post(
                        new DispatchRunnable(
                                this,
                                5,
                                parentViewGroup));
            }
            return;
        }
        if (gw.surfaceReady) {
            // Elapsed time advances by the nominal frame delay, not by measured time, so the time
            // limit counts scheduled frames.
            gw.elapsed += (long) gw.frameDelay;
            // Same monitor as surfaceCreated and surfaceDestroyed, so surface state cannot change
            // in the middle of a frame.
            synchronized (gw) {
                long nanoNow = System.nanoTime();
                float diff = nanoNow - gw.lastNanos;
                float nano_time = diff / 1_000_000_000.0F;
                gw.frameTime = nano_time;
                float acc = gw.frameAccumulator;
                // The frame that fires onTick adds none of its own time to the accumulator.
                if (acc >= 0.1F) {
                    gw.frameAccumulator = 0;
                    gw.screen.onTick();
                } else {
                    gw.frameAccumulator = acc + nano_time;
                }
                float accumulated = gw.accumulated;
                if (accumulated > 1.0F) {
                    gw.accumulated = 0L;
                    gw.screen.onSecond();
                } else {
                    acc = gw.accumulated;
                    gw.accumulated = acc + nano_time;
                }
                // Taken before update and draw, so their cost is counted in the next frame's time.
                gw.lastNanos = System.nanoTime();
                gw.screen.update(nano_time);
                Canvas canvas = gw.surfaceHolder.lockCanvas();
                // lockCanvas returns null when the surface is not available, and the draw is then
                // skipped.
                if (canvas != null) {
                    gw.screen.draw(canvas);
                    gw.surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
