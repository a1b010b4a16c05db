package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the previous subpath before moving; dx is relative to x.
 */
public final class KinkSegment {
   public static void applySegment(PathBuilder path, float x, float y1, float y2, float dx) {
      path.close();
      path.moveTo(x, y1);
      path.verticalLineTo(y2);
      path.horizontalLineToRelative(dx);
   }
}
