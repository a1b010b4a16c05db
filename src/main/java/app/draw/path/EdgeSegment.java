package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends with a diagonal step of (m, n) from the point at x l.
 */
public final class EdgeSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.horizontalLineTo(l);
      path.lineToRelative(m, n);
   }
}
