package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the existing subpath first, so earlier figures end before the new start (k, l).
 */
public final class WedgeSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.close();
      path.moveTo(k, l);
      path.verticalLineToRelative(m);
      path.horizontalLineTo(n);
   }
}
