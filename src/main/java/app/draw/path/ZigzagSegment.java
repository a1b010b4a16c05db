package app.draw.path;

import pathdata.PathCommands;

/**
 * The point (l, m) is absolute, regardless of the earlier relative step.
 */
public final class ZigzagSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineTo(l, m);
      path.verticalLineTo(n);
   }
}
