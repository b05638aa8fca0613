/*
 * Base of the recorded steps; each subclass adds its own piece to the Path in draw.
 */
package app.path;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One recorded step of a PathBuilder, replayed onto a Path through the given transform.
 */
public abstract class PathCommand {
    public abstract void draw(Matrix m, Path path);
}
