package app.draw.path;

import pathdata.PathCommands;

/**
 * The end point (n, m) is absolute no matter where the path started.
 */
public final class OutlineSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.verticalLineTo(m);
      path.horizontalLineTo(n);
   }
}
