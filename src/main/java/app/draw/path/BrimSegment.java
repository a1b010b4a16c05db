package app.draw.path;

import pathdata.PathCommands;

/**
 * Closes after reaching the absolute y n, returning to the subpath start.
 */
public final class BrimSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.horizontalLineToRelative(m);
      path.verticalLineTo(n);
      path.close();
   }
}
