/*
 * Abstract SurfaceView that runs a Screen on a java.util.Timer and feeds it touch input. start
 * schedules a FrameTask every frameDelay ms. stop and finish cancel it, and finish also ends the
 * screen and posts a DispatchTask to the parent. The surface callbacks set surfaceReady, which
 * gates each frame, and copy the view's size into screen, so screen must be assigned before they
 * run. Touches go into a DrawingDao, tagged 0 for down, 1 for up or cancel, and 2 for move.
 */
package app.view;

import app.executor.DispatchTask;
import app.input.EventPool;
import app.media.SoundPoolManager;
import app.pool.SimpleObjectPool;
import app.progress.DrawingDao;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Timer;

public abstract class GameView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Time limit in milliseconds of nominal frame time, compared with elapsed; 0 means no limit.
     */
    public long all_time_set;
    public final DrawingDao touchTracker;
    public float accumulated;
    public final SurfaceHolder surfaceHolder;
    public Timer timer;
    public long elapsed;
    public float frameTime;

    public Screen get_screen(){
        return this.screen;
    }
    public void setAll_time_set(long t) { all_time_set = t; }
    public long getAll_time_set() { return all_time_set; }
    public Screen screen;
    public boolean surfaceReady;
    public float oldWidth, oldHeight, frameAccumulator;
    public int frameDelay;
    public long lastNanos;

    public GameView(Context context) {
        super(context);
        // 40 ms per frame, about 25 frames per second.
        frameDelay = 40;
        surfaceReady = false;
        lastNanos = System.nanoTime();
        accumulated = 0L;
        frameAccumulator = 0;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        DrawingDao tracker = new DrawingDao();
        tracker.events = new ArrayList<>();
        tracker.pendingEvents = new ArrayList<>();
        SimpleObjectPool arrayPool = new SimpleObjectPool(10);
        tracker.pool = new EventPool(arrayPool);
        touchTracker = tracker;
        surfaceHolder.addCallback(this);
    }

    public final void finish() {
        SoundPoolManager.getInstance().release();
        if (get_screen() != null) {
            get_screen().onEnd();
        }
        stop();
        ViewParent viewParent = getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.post(new DispatchTask(this, 1, parent));
        }
    }

    public void setfps(int frames_per_second) {
        // Integer division: 30 fps gives 33 ms. The rate must be 1 to 1000, since 0 divides by
        // zero and anything higher yields 0, a period Timer.schedule rejects. The new rate takes
        // effect on the next start.
        frameDelay = 1000 / frames_per_second;
    }

    public final void start() {
        final GameView view = this;
        // Any running timer is cancelled first so that only one frame loop exists. A cancelled
        // Timer cannot be rescheduled, so a new one is created.
        stop();
        timer = new Timer();
        // Resetting lastNanos keeps the first frame's delta from covering the time the loop was
        // stopped.
        view.lastNanos = System.nanoTime();
        final FrameTask frameTask = new FrameTask(view);
        timer.schedule(frameTask, 0L, view.frameDelay);
    }

    public final void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        DrawingDao tracker = touchTracker;
        // Masking strips the pointer-index bits so that pointer-down and pointer-up events reach
        // their cases.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        int pointerIndex = motionEvent.getActionIndex();
        motionEvent.getPointerId(pointerIndex);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                tracker.record(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                tracker.record(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex), 1);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move event carries every active pointer, so each one is recorded as a type 2
                // event.
                for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                    motionEvent.getPointerId(i);
                    tracker.record(motionEvent.getX(i), motionEvent.getY(i), 2);
                }
                return true;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Configuration configuration = getResources().getConfiguration();
        // In landscape, the current view size is stored and given to the screen. resize runs only
        // while surfaceReady is still false, so once per surface lifetime.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screen.width = oldWidth;
            screen.height = oldHeight;
            oldWidth = getWidth();
            oldHeight = getHeight();
            screen.width = oldWidth;
            screen.height = oldHeight;
            surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            if (surfaceReady) {
                return;
            }
        } else {
            surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            // In portrait, readiness waits until a size has been recorded, that is, until oldWidth
            // is non-zero.
            if (oldWidth == 0.0F || surfaceReady) {
                return;
            }
        }
        surfaceReady = true;
        screen.resize();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        synchronized (this) {
            try {
                // Pushes the previously stored size to the screen, records the current size, and
                // clears readiness so that the next surfaceChanged resizes. Exceptions, such as a
                // missing screen, are swallowed.
                screen.width = oldWidth;
                screen.height = oldHeight;
                oldWidth = (float) getWidth();
                oldHeight = (float) getHeight();
                surfaceReady = false;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        synchronized (this) {
            // FrameTask checks this flag and skips frames while it is false.
            surfaceReady = false;
        }
    }

}
