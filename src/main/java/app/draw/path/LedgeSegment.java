package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: from x 0 with dx1=2 and dx2=3, the path ends at (5, y2).
 */
public final class LedgeSegment {
   public static void applySegment(PathBuilder path, float dx1, float y1, float dx2, float y2) {
      path.horizontalLineToRelative(dx1);
      path.verticalLineTo(y1);
      path.horizontalLineToRelative(dx2);
      path.verticalLineTo(y2);
   }
}
