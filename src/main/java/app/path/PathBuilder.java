/*
 * Records a turtle-style path. lineTo appends each target point to commands and a LineCommand to
 * segments, turning from the current heading first. turnTo adds an ArcCommand for turns of up to
 * 180 degrees. draw replays commands into an android Path through a Matrix, and reset clears both
 * lists and restarts at x 0.
 */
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
  public float startY;
  public float startX;


  public PathBuilder() {
    // Start at heading 270 with zero startY, no offset and an empty path.
    reset(0, 270, 0);
  }

  public final void turnTo(float targetHeading) {
    float currentHeading = heading;
    if (currentHeading == targetHeading) {
      return;
    }

    // Example: turning from heading 270 to 0 gives (0 - 270 + 360) % 360 = 90, which adds an arc.
    // Turning from 270 to 180 gives 270, which is over 180, so no arc is added and the heading
    // stays unchanged.
    float sweep = (targetHeading - currentHeading + 360) % 360;
    if (sweep > 180.f) {
      return;
    }

    // Start Arc
    ArcParams arcParams = new ArcParams(lastX, lastY, lastX, lastY);
    arcParams.startHeading = heading;
    arcParams.sweep = sweep;
    segments.add(new ArcCommand(arcParams));
    heading = targetHeading;
  }

  public final void draw(Matrix m, Path path) {
      ArrayList list = commands;
      int size = list.size();
      for (int i = 0; i < size; i++) {
          ((PathCommand) list.get(i)).draw(m, path);
      }
  }

  public final void lineTo(float x, float y) {
    PathPoint pathPoint = new PathPoint();
    pathPoint.x = x;
    pathPoint.y = y;
    commands.add(pathPoint);
    // The line runs from the previous end point (lastX, lastY) to the new point. Its angle plus
    // 270 becomes both the turn target and the new heading.
    LineCommand lineCommand = new LineCommand(pathPoint, lastX, lastY);
    float startHeading = lineCommand.getAngle() + 270.f;
    float endHeading = lineCommand.getAngle() + 270.f;
    turnTo(startHeading);
    segments.add(lineCommand);
    heading = endHeading;
    lastX = x;
    lastY = y;
  }

  public final void reset(float y, float startHeading, float sweep) {
      startX = 0.f;
      startY = y;
      lastX = 0;
      lastY = y;
      heading = startHeading;
      // Example: startHeading = 270 and sweep = 180 give (450) % 360 = 90.
      headingOffset = (startHeading + sweep) % 360;
      // Both lists are emptied so that a reused builder starts from nothing.
      commands.clear();
      segments.clear();
  }
}
