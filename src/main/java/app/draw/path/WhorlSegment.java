package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * All steps are absolute, so the end is (m, n) wherever the path began.
 */
public final class WhorlSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.verticalLineTo(l);
      path.horizontalLineTo(m);
      path.verticalLineTo(n);
   }
}
