package app.draw.path;

import pathdata.PathCommands;

/**
 * Closing draws a final edge from (l, n) back to the subpath start.
 */
public final class GateSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineTo(l, m);
      path.verticalLineTo(n);
      path.close();
   }
}
