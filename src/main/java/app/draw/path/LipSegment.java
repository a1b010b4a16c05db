package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: from (0,0) with k=1,l=2,m=3,n=9 the path ends at (4,9).
 */
public final class LipSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.verticalLineToRelative(l);
      path.horizontalLineToRelative(m);
      path.verticalLineTo(n);
   }
}
