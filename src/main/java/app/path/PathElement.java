/*
 * Holds one parsed path with its paint values, and asks its view to repaint when the fill changes.
 */
package app.path;

import android.graphics.Path;
import android.view.View;

/**
 * One path of a vector drawable: its android:name, its outline in viewport units and its paint.
 */
public final class PathElement {
    /**
     * The handler receives the tapped element itself, so it can read or change that element's
     * fill.
     */
    public interface OnPathClickListener {
        void onClick(PathElement path);
    }

    public String name;
    public Path path;
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;
    // The view that draws this path; it is repainted when the fill changes.
    public View view;

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        // With no view attached, the colour is only stored and shows at the next draw.
        if (view != null) {
            view.invalidate();
        }
    }
}
