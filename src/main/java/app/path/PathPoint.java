/*
 * Adds a line to a point given in the builder's coordinates onto a path kept in transformed
 * coordinates.
 */
package app.path;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * A line to (x, y) in the builder's own coordinates.
 */
public final class PathPoint extends PathCommand {
    public float x;
    public float y;

    @Override
    public final void draw(Matrix m, Path path) {
        // The path is mapped back through the inverse, extended, then mapped forward again. This
        // way the earlier points keep their place and only the new point is transformed.
        Matrix inverse = new Matrix();
        m.invert(inverse);
        path.transform(inverse);
        path.lineTo(x, y);
        path.transform(m);
    }
}
