package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The diagonal ends at the absolute point (x, y2) before closing.
 */
public final class RidgeSegment {
   public static void applySegment(PathBuilder path, float dx, float y1, float x, float y2) {
      path.horizontalLineToRelative(dx);
      path.verticalLineTo(y1);
      path.lineTo(x, y2);
      path.close();
   }
}
