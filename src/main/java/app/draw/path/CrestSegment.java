package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes after reaching absolute x n, returning to the subpath start point.
 */
public final class CrestSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineToRelative(l, m);
      path.horizontalLineTo(n);
      path.close();
   }
}
