package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Only the first step is absolute; the rest follow the current point.
 */
public final class UpturnSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.lineToRelative(l, m);
      path.horizontalLineToRelative(n);
   }
}
