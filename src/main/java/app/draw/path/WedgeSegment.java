package app.draw.path;

import pathdata.PathCommands;

/**
 * Closes the existing subpath first, so earlier figures end before the new start (k, l).
 */
public final class WedgeSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.close();
      path.moveTo(k, l);
      path.verticalLineToRelative(m);
      path.horizontalLineTo(n);
   }
}
