package app.draw.path;

import pathdata.PathCommands;

/**
 * Example: starting y 1 with k=2, l=4, m=3, n=1 ends at (5,6).
 */
public final class BulgeSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.horizontalLineTo(l);
      path.verticalLineToRelative(m);
      path.horizontalLineToRelative(n);
   }
}
