package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Four steps then close, so the last edge returns to the subpath start, not to x x1.
 */
public final class MeshSegment {
   public static void applySegment(PathBuilder path, float x1, float dy, float x2, float y) {
      path.horizontalLineTo(x1);
      path.verticalLineToRelative(dy);
      path.horizontalLineTo(x2);
      path.verticalLineTo(y);
      path.close();
   }
}
