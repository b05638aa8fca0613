/*
 * Holds one value per activity; value is untyped, so readers cast it themselves.
 */
package holders;

/**
 * A value kept for an activity; Drawing_Pixel (kind 2) keeps its int[] of page drawables here.
 */
public final class PixelDrawable {
    public final int kind;
    public Object value;

    public PixelDrawable(int kind) {
        this.kind = kind;
    }
}
