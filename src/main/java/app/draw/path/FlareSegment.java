package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The diagonal step starts from x x1 and ends at x x1 plus dx.
 */
public final class FlareSegment {
   public static void applySegment(PathBuilder path, float x1, float dx, float dy, float x2) {
      path.horizontalLineTo(x1);
      path.lineToRelative(dx, dy);
      path.horizontalLineTo(x2);
   }
}
