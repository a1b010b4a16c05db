package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The final vertical step dy is an offset from y.
 */
public final class DashSegment {
   public static void applySegment(PathBuilder path, float y, float x, float dy) {
      path.verticalLineTo(y);
      path.horizontalLineTo(x);
      path.verticalLineToRelative(dy);
   }
}
