package app.draw.path;

import pathdata.PathCommands;

/**
 * Closes the previous subpath before moving; n is relative to x k.
 */
public final class KinkSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.close();
      path.moveTo(k, l);
      path.verticalLineTo(m);
      path.horizontalLineToRelative(n);
   }
}
