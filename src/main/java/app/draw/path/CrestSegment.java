package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes after reaching absolute x, returning to the subpath start point.
 */
public final class CrestSegment {
   public static void applySegment(PathBuilder path, float dx1, float dx2, float dy, float x) {
      path.horizontalLineToRelative(dx1);
      path.lineToRelative(dx2, dy);
      path.horizontalLineTo(x);
      path.close();
   }
}
