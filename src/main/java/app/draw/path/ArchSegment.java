package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends at x offset by dx, example x=2,dx=3 ends at x 5.
 */
public final class ArchSegment {
   public static void applySegment(PathBuilder path, float x, float y, float dx) {
      path.horizontalLineTo(x);
      path.verticalLineTo(y);
      path.horizontalLineToRelative(dx);
   }
}
