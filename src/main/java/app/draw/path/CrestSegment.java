package app.draw.path;

import pathdata.PathCommands;

/**
 * Closes after reaching absolute x n, returning to the subpath start point.
 */
public final class CrestSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineToRelative(l, m);
      path.horizontalLineTo(n);
      path.close();
   }
}
