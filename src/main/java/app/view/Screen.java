/*
 * Abstract screen driven by GameView's frame loop. update and draw run every frame, and onTick and
 * onSecond fire from time accumulators. resize runs once the surface is ready, and onEnd runs on
 * the time limit or on finish.
 */
package app.view;

import app.progress.DrawingDao;

import android.content.Context;
import android.graphics.Canvas;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Screen {
    public final AtomicBoolean running;
    public final DrawingDao touchTracker;
    public final Context context;
    public float height;
    public StatusListener listener;
    /**
     * width and height are overwritten by GameView's surface callbacks.
     */
    public float width;

    public Screen(Context context, DrawingDao tracker, float width, float height) {
        touchTracker = tracker;
        running = new AtomicBoolean(false);
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public abstract void draw(Canvas canvas);

    public abstract void onEnd();

    public abstract void onSecond();

    // Releases what the screen holds (its bitmaps and sounds) once its game view is torn down.
    public abstract void release();

    public abstract void onTick();

    public abstract void resize();

    public abstract void setListener(StatusListener listener);

    /**
     * delta is the measured frame time in seconds.
     */
    public abstract void update(float delta);
}
