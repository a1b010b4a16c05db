package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the current subpath, then opens a new one at (l, m).
 */
public final class ValleySegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.close();
      path.moveTo(l, m);
      path.verticalLineTo(n);
   }
}
