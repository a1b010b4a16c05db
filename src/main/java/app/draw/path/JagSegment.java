/*
 * Goes to absolute y1, takes a relative diagonal (dx, dy), goes to absolute y2, then closes the
 * subpath.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class JagSegment {
   public static void applySegment(PathBuilder path, float y1, float dx, float dy, float y2) {
      path.verticalLineTo(y1);
      path.lineToRelative(dx, dy);
      path.verticalLineTo(y2);
      path.close();
   }
}
