package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The end is absolute in x (x2) but relative in y (y plus dy).
 */
public final class LobeSegment {
   public static void applySegment(PathBuilder path, float y, float x1, float dy, float x2) {
      path.verticalLineTo(y);
      path.horizontalLineTo(x1);
      path.verticalLineToRelative(dy);
      path.horizontalLineTo(x2);
   }
}
