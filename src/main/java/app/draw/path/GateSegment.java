package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closing draws a final edge from (l, n) back to the subpath start.
 */
public final class GateSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineTo(l, m);
      path.verticalLineTo(n);
      path.close();
   }
}
