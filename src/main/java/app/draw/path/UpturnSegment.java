package app.draw.path;

import pathdata.PathCommands;

/**
 * Only the first step is absolute; the rest follow the current point.
 */
public final class UpturnSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.lineToRelative(l, m);
      path.horizontalLineToRelative(n);
   }
}
