package cache;

import android.content.Context;

import app.snow.SnowfallDrawable;
import app.view.GameView;

import java.util.ArrayList;

/**
 * The celebration game view: a GameView that brings its own screen, the breakable flakes of
 * SnowfallDrawable, set up as AdAnimationListener sets up a SnowfallView's.
 */
public final class ImageCache extends GameView {
    public ImageCache(Context context) {
        super(context);
        SnowfallDrawable drawable = new SnowfallDrawable(context, touchTracker, oldWidth, oldHeight);
        drawable.pieces = new ArrayList<>();
        drawable.clearRequested = false;
        drawable.flakes = new ArrayList<>();
        drawable.hitDetected = false;
        screen = drawable;
    }
}
