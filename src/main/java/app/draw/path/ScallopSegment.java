package app.draw.path;

import pathdata.PathCommands;

/**
 * The diagonal starts from y k, and the final step n is relative.
 */
public final class ScallopSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineTo(k);
      path.lineToRelative(l, m);
      path.verticalLineToRelative(n);
   }
}
