package app.path;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
  public final ArrayList commands = new ArrayList();
  public final ArrayList segments = new ArrayList();
  public float headingOffset;
  public float lastX;
  public float lastY;
  public float heading;
  public float radius;
  public float turnTo;


  public PathBuilder() {
    // Start at heading 270 with zero radius, no offset and an empty path.
    reset(0, 270, 0);
  }

  public final void turnTo(float f) {
    float f1 = heading;
    if (f1 == f) {
      return;
    }

    // Clockwise turn normalised to [0, 360) while the target is within 360 of the heading: heading
    // 270 to 0 gives 90, and 270 to 90 gives 180.
    float f5 = (f - f1 + 360) % 360;
    if (f5 > 180.f) {
      return;
    }

    // Start Arc
    ArcParams arcParams = new ArcParams(lastX, lastY, lastX, lastY);
    // The arc starts and ends at the current point, so it records only the change of heading.
    arcParams.startHeading = heading;
    arcParams.sweep = f5;
    segments.add(new ArcCommand(arcParams));
    heading = f;
  }

  public final void draw(Matrix m, Path path) {
      ArrayList list = commands;
      int size = list.size();
      for (int i = 0; i < size; i++) {
          ((PathCommand) list.get(i)).draw(m, path);
      }
  }

  public final void lineTo(float f, float f1) {
    PathPoint pathPoint = new PathPoint();
    pathPoint.x = f;
    pathPoint.y = f1;
    commands.add(pathPoint);
    LineCommand lineCommand = new LineCommand(pathPoint, lastX, lastY);
    float startHeading = lineCommand.getAngle() + 270.f;
    float endHeading = lineCommand.getAngle() + 270.f;
    // The arc for the heading change must be added before the line so segments stay in drawing
    // order.
    turnTo(startHeading);
    segments.add(lineCommand);
    heading = endHeading;
    lastX = f;
    lastY = f1;
  }

  public final void reset(float f, float f1, float f2) {
      turnTo = 0.f;
      radius = f;
      lastX = 0;
      lastY = f;
      heading = f1;
      // Example: f1 = 270 and f2 = 180 give (450) % 360 = 90.
      headingOffset = (f1 + f2) % 360;
      commands.clear();
      segments.clear();
  }
}
