package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The diagonal ends at the absolute point (m, n) before closing.
 */
public final class RidgeSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.verticalLineTo(l);
      path.lineTo(m, n);
      path.close();
   }
}
