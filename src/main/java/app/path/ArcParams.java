/*
 * Holds the fixed oval bounds and the adjustable angles of one arc.
 */
package app.path;

/**
 * An arc inside the oval (left, top, right, bottom), starting at startHeading and sweeping sweep
 * degrees.
 */
public final class ArcParams {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * Both angles start at 0 until assigned; unlike the bounds, they can change after
     * construction.
     */
    public float startHeading;
    public float sweep;

    public ArcParams(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
