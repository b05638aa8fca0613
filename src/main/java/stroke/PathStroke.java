/*
 * Keeps the outlines unscaled in paths and builds a new placed Path on every call, so the stored
 * outlines never change.
 */
package stroke;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * The region outlines of a picture, in picture units. getPath and getBounds place region i on
 * the view: scaled by (scaleX, scaleY), then moved by (offsetX, offsetY).
 */
public final class PathStroke {
    public final ArrayList<Path> paths = new ArrayList<>();

    public Path getPath(int index, int offsetX, int offsetY, int scaleX, int scaleY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        // Scaling comes first, then translation: picture point (10, 4) with scale 3 and offset
        // (100, 50) lands at (130, 62).
        matrix.postTranslate(offsetX, offsetY);
        Path placed = new Path();
        paths.get(index).transform(matrix, placed);
        return placed;
    }

    public Rect getBounds(int index, int offsetX, int offsetY, int scaleX, int scaleY) {
        RectF bounds = new RectF();
        getPath(index, offsetX, offsetY, scaleX, scaleY).computeBounds(bounds, true);
        Rect rect = new Rect();
        // roundOut rounds left and top down and right and bottom up, so 12.3 to 40.7 becomes 12 to
        // 41 and the rect covers the whole path.
        bounds.roundOut(rect);
        return rect;
    }
}
