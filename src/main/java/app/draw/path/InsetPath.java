package app.draw.path;

import pathdata.PathCommands;

/**
 * Starts a new path at (k, l); m and p are vertical offsets, n is an absolute x. Example:
 * k=2,l=3,m=4,n=7,p=-1 ends at (7,6).
 */
public final class InsetPath {
   public static PathCommands createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathCommands out = new PathCommands();
      out.moveTo(k, l);
      out.verticalLineToRelative(m);
      out.horizontalLineTo(n);
      out.verticalLineToRelative(p);
      return out;
   }
}
