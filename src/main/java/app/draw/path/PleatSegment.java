package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The absolute x m undoes any shift from the relative step k.
 */
public final class PleatSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m) {
      path.horizontalLineToRelative(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
   }
}
