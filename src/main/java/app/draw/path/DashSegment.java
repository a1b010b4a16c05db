package app.draw.path;

import pathdata.PathCommands;

/**
 * The final vertical step m is an offset from y k.
 */
public final class DashSegment {
   public static void applySegment(PathCommands path, float k, float l, float m) {
      path.verticalLineTo(k);
      path.horizontalLineTo(l);
      path.verticalLineToRelative(m);
   }
}
