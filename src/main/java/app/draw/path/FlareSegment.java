package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The diagonal step starts from x k and ends at x k plus l.
 */
public final class FlareSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.lineToRelative(l, m);
      path.horizontalLineTo(n);
   }
}
