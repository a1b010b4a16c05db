package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Every step is relative. Example: from (0,0) with 1,2,3,4 the path reaches (6,4) before closing.
 */
public final class TuckSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.horizontalLineToRelative(l);
      path.verticalLineToRelative(m);
      path.horizontalLineToRelative(n);
      path.close();
   }
}
