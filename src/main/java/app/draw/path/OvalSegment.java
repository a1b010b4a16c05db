package app.draw.path;

import pathdata.PathCommands;

/**
 * Mixes absolute x steps with one relative vertical step l.
 */
public final class OvalSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
      path.verticalLineTo(n);
   }
}
