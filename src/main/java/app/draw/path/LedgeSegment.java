package app.draw.path;

import pathdata.PathCommands;

/**
 * Example: from x 0 with k=2 and m=3, the path ends at (5, n).
 */
public final class LedgeSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.verticalLineTo(l);
      path.horizontalLineToRelative(m);
      path.verticalLineTo(n);
   }
}
