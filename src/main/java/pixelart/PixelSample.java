/*
 * A plain holder of one sample's coordinates and colour, filled field by field.
 */
package pixelart;

/**
 * One sampled cell of a pixel-art answer: the cell centre (x, y) and the colour found there.
 */
public final class PixelSample {
    public int x;
    public int y;
    public int color;
}
