package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Four steps then close, so the last edge returns to the subpath start, not to x k.
 */
public final class MeshSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
      path.verticalLineTo(n);
      path.close();
   }
}
