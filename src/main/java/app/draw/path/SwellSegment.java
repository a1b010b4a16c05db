package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: from (0,0) with k=1,l=2,m=5,n=3 the path ends at (5,5).
 */
public final class SwellSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
      path.verticalLineToRelative(n);
   }
}
