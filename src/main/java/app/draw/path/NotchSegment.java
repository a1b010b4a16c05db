package app.draw.path;

import pathdata.PathCommands;

/**
 * The first two steps are relative; only the last one sets an absolute y.
 */
public final class NotchSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.horizontalLineToRelative(m);
      path.verticalLineTo(n);
   }
}
