package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Moves to x k, then straight to the point (l, m), then to x n.
 */
public final class CurveSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.lineTo(l, m);
      path.horizontalLineTo(n);
   }
}
