package app.draw.path;

import pathdata.PathCommands;

/**
 * Example: from (0,0) with 1,2,3,4 the path reaches (4,4), then closes.
 */
public final class TroughSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.horizontalLineTo(l);
      path.verticalLineToRelative(m);
      path.horizontalLineTo(n);
      path.close();
   }
}
