package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The path starts at (k, l), drops straight to y m, and then runs diagonally to (n, p).
 */
public final class QuillPath {
   public static PathBuilder createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathBuilder out = new PathBuilder();
      out.moveTo(k, l);
      out.verticalLineTo(m);
      out.lineTo(n, p);
      return out;
   }
}
