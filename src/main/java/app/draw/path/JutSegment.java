/*
 * All steps are absolute, so the path ends at (x, y2) wherever it began.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class JutSegment {
   public static void applySegment(PathBuilder path, float y1, float x, float y2) {
      path.verticalLineTo(y1);
      path.horizontalLineTo(x);
      path.verticalLineTo(y2);
   }
}
