/*
 * Records one straight segment from a start point and derives its slope angle.
 */
package app.path;

/**
 * The straight segment from (startX, startY) to a PathPoint.
 */
public final class LineCommand {
    public final PathPoint point;
    public final float startX;
    public final float startY;

    public LineCommand(PathPoint point, float startX, float startY) {
        this.point = point;
        this.startX = startX;
        this.startY = startY;
    }

    // Direction of the segment in degrees, e.g. (0,0) to (10,10) gives 45.
    public final float getAngle() {
        // Taking atan of the float ratio gives -90 to 90 degrees. A vertical segment divides by 0
        // and gives ±90; a zero-length segment gives NaN.
        return (float) Math.toDegrees(Math.atan((point.y - startY) / (point.x - startX)));
    }
}
