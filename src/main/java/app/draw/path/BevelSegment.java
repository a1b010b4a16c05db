package app.draw.path;

import pathdata.PathCommands;

/**
 * The path ends n below the y reached by the diagonal.
 */
public final class BevelSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineToRelative(l, m);
      path.verticalLineToRelative(n);
   }
}
