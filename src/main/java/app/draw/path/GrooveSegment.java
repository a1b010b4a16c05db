package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * All steps are relative. Example: from (0,0) with 1,2,3,4 ends at (4,6).
 */
public final class GrooveSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.horizontalLineToRelative(m);
      path.verticalLineToRelative(n);
   }
}
