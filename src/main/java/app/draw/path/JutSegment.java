package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Only absolute coordinates, so the result ignores the earlier point except the x.
 */
public final class JutSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m) {
      path.verticalLineTo(k);
      path.horizontalLineTo(l);
      path.verticalLineTo(m);
   }
}
