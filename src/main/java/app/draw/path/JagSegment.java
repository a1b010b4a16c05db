package app.draw.path;

import pathdata.PathCommands;

/**
 * The point reached after the diagonal sets the x for the closing edge.
 */
public final class JagSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineTo(k);
      path.lineToRelative(l, m);
      path.verticalLineTo(n);
      path.close();
   }
}
