/*
 * Takes a relative vertical step, a relative diagonal (dx, dy2), a vertical line to absolute y,
 * then closes.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TabSegment {
   public static void applySegment(PathBuilder path, float dy1, float dx, float dy2, float y) {
      path.verticalLineToRelative(dy1);
      path.lineToRelative(dx, dy2);
      path.verticalLineTo(y);
      path.close();
   }
}
