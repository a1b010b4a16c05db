package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Both horizontal steps are absolute; the diagonal between them is relative.
 */
public final class CuspSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.lineToRelative(l, m);
      path.horizontalLineTo(n);
      path.close();
   }
}
