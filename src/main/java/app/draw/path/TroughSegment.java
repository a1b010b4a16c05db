package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: from (0,0) with 1,2,3,4 the path reaches (4,4), then closes.
 */
public final class TroughSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.horizontalLineTo(l);
      path.verticalLineToRelative(m);
      path.horizontalLineTo(n);
      path.close();
   }
}
