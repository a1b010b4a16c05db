package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The absolute x undoes any shift from the relative step dx.
 */
public final class PleatSegment {
   public static void applySegment(PathBuilder path, float dx, float dy, float x) {
      path.horizontalLineToRelative(dx);
      path.verticalLineToRelative(dy);
      path.horizontalLineTo(x);
   }
}
