package app.draw.path;

import pathdata.PathCommands;

/**
 * Every step is relative, so the closed shape moves with the current point.
 */
public final class HookSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineToRelative(l, m);
      path.horizontalLineToRelative(n);
      path.close();
   }
}
