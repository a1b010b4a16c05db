/*
 * Draws to absolute x1, takes a relative diagonal (dx, dy), goes to absolute x2 on that y, then
 * closes.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CuspSegment {
   public static void applySegment(PathBuilder path, float x1, float dx, float dy, float x2) {
      path.horizontalLineTo(x1);
      path.lineToRelative(dx, dy);
      path.horizontalLineTo(x2);
      path.close();
   }
}
