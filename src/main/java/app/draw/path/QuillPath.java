package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The path starts at (startX, startY), drops straight to y y1, and then runs diagonally to (x, y2).
 */
public final class QuillPath {
   public static PathBuilder createPath(
         float startX,
         float startY,
         float y1,
         float x,
         float y2) {
      PathBuilder out = new PathBuilder();
      out.moveTo(startX, startY);
      out.verticalLineTo(y1);
      out.lineTo(x, y2);
      return out;
   }
}
