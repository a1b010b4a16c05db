package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The end point (x, y) is absolute no matter where the path started.
 */
public final class OutlineSegment {
   public static void applySegment(PathBuilder path, float dx, float dy, float y, float x) {
      path.lineToRelative(dx, dy);
      path.verticalLineTo(y);
      path.horizontalLineTo(x);
   }
}
