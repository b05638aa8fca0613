/*
 * Mutable state of one flake: bitmap, bounds, velocity, acceleration, rotation in degrees and an
 * x-step factor.
 */
package app.snow;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class Flake
{

    public Bitmap bitmap;
    public RectF bounds;
    public float velocityX;
    public float velocityY;
    public float accelX;
    public float accelY;

    public float rotation;
    public float drift;
}
