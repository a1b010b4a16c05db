package app.draw.path;

import pathdata.PathCommands;

/**
 * Ends with a diagonal step of (m, n) from the point at x l.
 */
public final class EdgeSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.horizontalLineTo(l);
      path.lineToRelative(m, n);
   }
}
