package app.draw.path;

import pathdata.PathCommands;

/**
 * Ends at absolute x n on the y reached by the diagonal.
 */
public final class RimSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineToRelative(l, m);
      path.horizontalLineTo(n);
   }
}
