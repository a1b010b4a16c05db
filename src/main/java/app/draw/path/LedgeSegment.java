package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: from x 0 with k=2 and m=3, the path ends at (5, n).
 */
public final class LedgeSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.verticalLineTo(l);
      path.horizontalLineToRelative(m);
      path.verticalLineTo(n);
   }
}
