/*
 * Plain mutable holder for drawing values: a bitmap, a preallocated path, two paints, padding, a
 * stroke color and x/y offsets.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

public final class DrawState {
    public Bitmap bitmap;
    public Path path = new Path();
    public Paint paint;
    public int padding;
    public Paint shadowPaint;
    public int strokeColor;
    public int offsetX;
    public int offsetY;
}
