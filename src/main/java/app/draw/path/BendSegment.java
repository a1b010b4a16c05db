package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Alternates horizontal and vertical moves; l and m are offsets from the current point.
 */
public final class BendSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.horizontalLineToRelative(m);
      path.verticalLineTo(n);
   }
}
