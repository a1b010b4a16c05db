package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends with a diagonal step of (dx, dy2) from the point at x.
 */
public final class EdgeSegment {
   public static void applySegment(PathBuilder path, float dy1, float x, float dx, float dy2) {
      path.verticalLineToRelative(dy1);
      path.horizontalLineTo(x);
      path.lineToRelative(dx, dy2);
   }
}
