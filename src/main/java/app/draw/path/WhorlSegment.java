package app.draw.path;

import pathdata.PathCommands;

/**
 * All steps are absolute, so the end is (m, n) wherever the path began.
 */
public final class WhorlSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.verticalLineTo(l);
      path.horizontalLineTo(m);
      path.verticalLineTo(n);
   }
}
