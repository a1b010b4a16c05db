package app.draw.path;

import pathdata.PathCommands;

/**
 * Ends at the absolute point (m, l) after a relative first step.
 */
public final class ThornSegment {
   public static void applySegment(PathCommands path, float k, float l, float m) {
      path.horizontalLineToRelative(k);
      path.verticalLineTo(l);
      path.horizontalLineTo(m);
   }
}
