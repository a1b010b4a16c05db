package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts at (k, l); n is a vertical offset. Example: k=0,l=1,m=5,n=2,p=3 ends at (3,3).
 */
public final class PeakPath {
   public static PathBuilder createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathBuilder out = new PathBuilder();
      out.moveTo(k, l);
      out.horizontalLineTo(m);
      out.verticalLineToRelative(n);
      out.horizontalLineTo(p);
      return out;
   }
}
