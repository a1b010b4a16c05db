package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts at (k, l); n and p are offsets. Example: k=1,l=0,m=4,n=2,p=-1 ends at (3,3).
 */
public final class HingePath {
   public static PathBuilder createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathBuilder out = new PathBuilder();
      out.moveTo(k, l);
      out.verticalLineTo(m);
      out.horizontalLineToRelative(n);
      out.verticalLineToRelative(p);
      return out;
   }
}
