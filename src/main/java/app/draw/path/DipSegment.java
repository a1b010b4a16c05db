/*
 * Draws a relative diagonal, then lines to absolute x and to absolute y, then closes the subpath.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DipSegment {
   public static void applySegment(PathBuilder path, float dx, float dy, float x, float y) {
      path.lineToRelative(dx, dy);
      path.horizontalLineTo(x);
      path.verticalLineTo(y);
      path.close();
   }
}
