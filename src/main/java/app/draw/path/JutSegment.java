package app.draw.path;

import pathdata.PathCommands;

/**
 * Only absolute coordinates, so the result ignores the earlier point except the x.
 */
public final class JutSegment {
   public static void applySegment(PathCommands path, float k, float l, float m) {
      path.verticalLineTo(k);
      path.horizontalLineTo(l);
      path.verticalLineTo(m);
   }
}
