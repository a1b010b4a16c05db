package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: starting y 1 with k=2, l=4, m=3, n=1 ends at (5,6).
 */
public final class BulgeSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.horizontalLineTo(l);
      path.verticalLineToRelative(m);
      path.horizontalLineToRelative(n);
   }
}
