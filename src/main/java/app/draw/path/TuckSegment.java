package app.draw.path;

import pathdata.PathCommands;

/**
 * Every step is relative. Example: from (0,0) with 1,2,3,4 the path reaches (6,4) before closing.
 */
public final class TuckSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.horizontalLineToRelative(l);
      path.verticalLineToRelative(m);
      path.horizontalLineToRelative(n);
      path.close();
   }
}
