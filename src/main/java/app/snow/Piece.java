/*
 * Mutable state of one burst fragment, with only vertical acceleration.
 */
package app.snow;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class Piece
{

    public Bitmap bitmap;
    public RectF bounds;
    public float velocityX;
    public float velocityY;
    public float accelY;

    /**
     * Touching an edge counts as on screen; only a piece wholly past an edge is false.
     */
    public final boolean isOnScreen(float width, float height)
    {
        return !(bounds.right < 0.0F) && !(bounds.left > width) && !(bounds.top > height) && !(bounds.bottom < 0.0F);
    }
}
