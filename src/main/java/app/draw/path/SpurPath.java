package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts at (k, l); all later coordinates are absolute, so the end is (p, n).
 */
public final class SpurPath {
   public static PathBuilder createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathBuilder out = new PathBuilder();
      out.moveTo(k, l);
      out.horizontalLineTo(m);
      out.verticalLineTo(n);
      out.horizontalLineTo(p);
      return out;
   }
}
