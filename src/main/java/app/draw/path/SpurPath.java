package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts at (startX, startY); all later coordinates are absolute, so the end is (x2, y).
 */
public final class SpurPath {
   public static PathBuilder createPath(
         float startX,
         float startY,
         float x1,
         float y,
         float x2) {
      PathBuilder out = new PathBuilder();
      out.moveTo(startX, startY);
      out.horizontalLineTo(x1);
      out.verticalLineTo(y);
      out.horizontalLineTo(x2);
      return out;
   }
}
