package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * dy is a vertical offset, so the y reached depends on the current point.
 */
public final class KnotSegment {
   public static void applySegment(PathBuilder path, float x1, float dy, float x2) {
      path.horizontalLineTo(x1);
      path.verticalLineToRelative(dy);
      path.horizontalLineTo(x2);
   }
}
