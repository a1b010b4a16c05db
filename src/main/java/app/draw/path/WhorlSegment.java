package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * All steps are absolute, so the end is (x2, y2) wherever the path began.
 */
public final class WhorlSegment {
   public static void applySegment(PathBuilder path, float x1, float y1, float x2, float y2) {
      path.horizontalLineTo(x1);
      path.verticalLineTo(y1);
      path.horizontalLineTo(x2);
      path.verticalLineTo(y2);
   }
}
