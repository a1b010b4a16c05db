package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the existing subpath first, so earlier figures end before the new start (x1, y).
 */
public final class WedgeSegment {
   public static void applySegment(PathBuilder path, float x1, float y, float dy, float x2) {
      path.close();
      path.moveTo(x1, y);
      path.verticalLineToRelative(dy);
      path.horizontalLineTo(x2);
   }
}
