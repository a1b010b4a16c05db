package app.draw.path;

import pathdata.PathCommands;

/**
 * The diagonal ends at the absolute point (m, n) before closing.
 */
public final class RidgeSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.verticalLineTo(l);
      path.lineTo(m, n);
      path.close();
   }
}
