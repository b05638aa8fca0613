package app.drawing;

/**
 * Whole-pixel coordinates of one opaque mask sample.
 */
public final class Point2 {

    public int x;
    public int y;

}
