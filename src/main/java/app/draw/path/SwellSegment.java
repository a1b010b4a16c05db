/*
 * Appends four alternating horizontal and vertical steps; the absolute step to x discards the
 * horizontal offset dx added before it.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: from (0,0) with dx=1,dy1=2,x=5,dy2=3 the path ends at (5,5).
 */
public final class SwellSegment {
   public static void applySegment(PathBuilder path, float dx, float dy1, float x, float dy2) {
      path.horizontalLineToRelative(dx);
      path.verticalLineToRelative(dy1);
      path.horizontalLineTo(x);
      path.verticalLineToRelative(dy2);
   }
}
