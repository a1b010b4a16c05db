package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the current subpath, then opens a new one at (x2, y1).
 */
public final class ValleySegment {
   public static void applySegment(PathBuilder path, float x1, float x2, float y1, float y2) {
      path.horizontalLineTo(x1);
      path.close();
      path.moveTo(x2, y1);
      path.verticalLineTo(y2);
   }
}
