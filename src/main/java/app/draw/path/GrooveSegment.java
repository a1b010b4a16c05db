/*
 * All steps are relative: from (0,0) with dx1=1,dy1=2,dx2=3,dy2=4 the path ends at (4,6).
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GrooveSegment {
   public static void applySegment(PathBuilder path, float dx1, float dy1, float dx2, float dy2) {
      path.lineToRelative(dx1, dy1);
      path.horizontalLineToRelative(dx2);
      path.verticalLineToRelative(dy2);
   }
}
