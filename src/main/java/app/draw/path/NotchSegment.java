/*
 * Draws a relative diagonal (dx1, dy), a relative horizontal step dx2, then a vertical line to
 * absolute y.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class NotchSegment {
   public static void applySegment(PathBuilder path, float dx1, float dy, float dx2, float y) {
      path.lineToRelative(dx1, dy);
      path.horizontalLineToRelative(dx2);
      path.verticalLineTo(y);
   }
}
