package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts a new path at (k, l); n is an offset. Example: k=1,l=2,m=5,n=3 ends at (4,5).
 */
public final class YokePath {
   public static PathBuilder createPath(
         float k,
         float l,
         float m,
         float n) {
      PathBuilder out = new PathBuilder();
      out.moveTo(k, l);
      out.verticalLineTo(m);
      out.horizontalLineToRelative(n);
      return out;
   }
}
