package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Example: starting y 1 with dy1=2, x=4, dy2=3, dx=1 ends at (5,6).
 */
public final class BulgeSegment {
   public static void applySegment(PathBuilder path, float dy1, float x, float dy2, float dx) {
      path.verticalLineToRelative(dy1);
      path.horizontalLineTo(x);
      path.verticalLineToRelative(dy2);
      path.horizontalLineToRelative(dx);
   }
}
