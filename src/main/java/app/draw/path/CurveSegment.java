package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Moves to x x1, then straight to the point (x2, y), then to x x3.
 */
public final class CurveSegment {
   public static void applySegment(PathBuilder path, float x1, float x2, float y, float x3) {
      path.horizontalLineTo(x1);
      path.lineTo(x2, y);
      path.horizontalLineTo(x3);
   }
}
