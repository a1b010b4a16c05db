package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * l is a vertical offset, so the y reached depends on the current point.
 */
public final class KnotSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
   }
}
