/*
 * Appends four alternating horizontal and vertical steps to the caller's path; only the last one,
 * to y, is absolute.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: from (0,0) with dx1=1,dy=2,dx2=3,y=9 the path ends at (4,9).
 */
public final class LipSegment {
   public static void applySegment(PathBuilder path, float dx1, float dy, float dx2, float y) {
      path.horizontalLineToRelative(dx1);
      path.verticalLineToRelative(dy);
      path.horizontalLineToRelative(dx2);
      path.verticalLineTo(y);
   }
}
