package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts a new path at (k, l); m and p are vertical offsets, n is an absolute x. Example:
 * k=2,l=3,m=4,n=7,p=-1 ends at (7,6).
 */
public final class InsetPath {
   public static PathBuilder createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathBuilder out = new PathBuilder();
      out.moveTo(k, l);
      out.verticalLineToRelative(m);
      out.horizontalLineTo(n);
      out.verticalLineToRelative(p);
      return out;
   }
}
