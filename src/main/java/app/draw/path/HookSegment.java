package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Every step is relative, so the closed shape moves with the current point.
 */
public final class HookSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineToRelative(l, m);
      path.horizontalLineToRelative(n);
      path.close();
   }
}
