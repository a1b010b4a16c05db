package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Mixes absolute x steps with one relative vertical step dy.
 */
public final class OvalSegment {
   public static void applySegment(PathBuilder path, float x1, float dy, float x2, float y) {
      path.horizontalLineTo(x1);
      path.verticalLineToRelative(dy);
      path.horizontalLineTo(x2);
      path.verticalLineTo(y);
   }
}
