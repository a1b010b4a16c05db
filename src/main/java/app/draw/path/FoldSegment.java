/*
 * All three steps are absolute, so the path ends at (x2, y) wherever it began.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class FoldSegment {
   public static void applySegment(PathBuilder path, float x1, float y, float x2) {
      path.horizontalLineTo(x1);
      path.verticalLineTo(y);
      path.horizontalLineTo(x2);
   }
}
