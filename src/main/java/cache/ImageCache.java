/*
 * Builds a GameView whose screen is a freshly reset SnowfallDrawable, and reports event 8 to that
 * screen's listener when the view leaves its window.
 */
package cache;

import android.content.Context;

import app.snow.SnowfallDrawable;
import app.view.GameView;

import java.util.ArrayList;

/**
 * The celebration game view: a GameView that brings its own screen, the breakable flakes of
 * SnowfallDrawable, set up as AdAnimationListener sets up a SnowfallView's. When the view is
 * removed (its time is up, or the host tore it down), the screen's listener gets the end event,
 * which hands the host back.
 */
public final class ImageCache extends GameView {
    public ImageCache(Context context) {
        super(context);
        // This uses the touch tracker and old size fields that GameView's constructor has already
        // set.
        SnowfallDrawable drawable = new SnowfallDrawable(context, touchTracker, oldWidth, oldHeight);
        // The lists and flags are reset before the drawable is installed as the screen.
        drawable.pieces = new ArrayList<>();
        drawable.clearRequested = false;
        drawable.flakes = new ArrayList<>();
        drawable.hitDetected = false;
        screen = drawable;
    }

    @Override
    protected void onDetachedFromWindow() {
        // super runs first, and event 8 is sent only when a listener has been set.
        super.onDetachedFromWindow();
        if (screen.listener != null) {
            screen.listener.onEvent(8);
        }
    }
}
