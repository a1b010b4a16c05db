package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The end is absolute in x (n) but relative in y (k plus m).
 */
public final class LobeSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineTo(k);
      path.horizontalLineTo(l);
      path.verticalLineToRelative(m);
      path.horizontalLineTo(n);
   }
}
