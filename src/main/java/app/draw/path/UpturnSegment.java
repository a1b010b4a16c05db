/*
 * Goes to absolute x, then a relative diagonal (dx1, dy) and a relative step dx2, ending at
 * x+dx1+dx2.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class UpturnSegment {
   public static void applySegment(PathBuilder path, float x, float dx1, float dy, float dx2) {
      path.horizontalLineTo(x);
      path.lineToRelative(dx1, dy);
      path.horizontalLineToRelative(dx2);
   }
}
