package app.draw.path;

import pathdata.PathCommands;

/**
 * The final edge is drawn back to the subpath start point.
 */
public final class TabSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.lineToRelative(l, m);
      path.verticalLineTo(n);
      path.close();
   }
}
