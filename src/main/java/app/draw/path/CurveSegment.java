package app.draw.path;

import pathdata.PathCommands;

/**
 * Moves to x k, then straight to the point (l, m), then to x n.
 */
public final class CurveSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.lineTo(l, m);
      path.horizontalLineTo(n);
   }
}
