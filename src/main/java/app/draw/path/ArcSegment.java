/*
 * Appends a relative vertical step, a relative diagonal (dx, dy2), then a vertical line to
 * absolute y.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcSegment {
   public static void applySegment(PathBuilder path, float dy1, float dx, float dy2, float y) {
      path.verticalLineToRelative(dy1);
      path.lineToRelative(dx, dy2);
      path.verticalLineTo(y);
   }
}
