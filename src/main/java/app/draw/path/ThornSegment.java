package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends at the absolute point (x, y) after a relative first step.
 */
public final class ThornSegment {
   public static void applySegment(PathBuilder path, float dx, float y, float x) {
      path.horizontalLineToRelative(dx);
      path.verticalLineTo(y);
      path.horizontalLineTo(x);
   }
}
