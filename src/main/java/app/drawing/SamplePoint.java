/*
 * A plain mutable holder that ColoringView fills while sampling and reads back when checking
 * completion.
 */
package app.drawing;

/**
 * Whole-pixel coordinates of one opaque mask sample.
 */
public final class SamplePoint {

    public int x;
    public int y;

}
