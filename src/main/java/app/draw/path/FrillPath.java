package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts at (k, l); m and p are offsets. Example: k=1,l=0,m=2,n=5,p=3 ends at (6,5).
 */
public final class FrillPath {
   public static PathBuilder createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathBuilder out = new PathBuilder();
      out.moveTo(k, l);
      out.horizontalLineToRelative(m);
      out.verticalLineTo(n);
      out.horizontalLineToRelative(p);
      return out;
   }
}
