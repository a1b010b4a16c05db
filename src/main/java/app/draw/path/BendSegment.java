package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Alternates horizontal and vertical moves; dy and dx are offsets from the current point.
 */
public final class BendSegment {
   public static void applySegment(PathBuilder path, float x, float dy, float dx, float y) {
      path.horizontalLineTo(x);
      path.verticalLineToRelative(dy);
      path.horizontalLineToRelative(dx);
      path.verticalLineTo(y);
   }
}
