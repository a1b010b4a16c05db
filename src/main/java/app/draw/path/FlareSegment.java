package app.draw.path;

import pathdata.PathCommands;

/**
 * The diagonal step starts from x k and ends at x k plus l.
 */
public final class FlareSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.lineToRelative(l, m);
      path.horizontalLineTo(n);
   }
}
