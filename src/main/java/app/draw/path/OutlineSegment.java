package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The end point (n, m) is absolute no matter where the path started.
 */
public final class OutlineSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.verticalLineTo(m);
      path.horizontalLineTo(n);
   }
}
