package app.draw.path;

import pathdata.PathCommands;

/**
 * Starts at (k, l); n is a vertical offset. Example: k=0,l=1,m=5,n=2,p=3 ends at (3,3).
 */
public final class PeakPath {
   public static PathCommands createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathCommands out = new PathCommands();
      out.moveTo(k, l);
      out.horizontalLineTo(m);
      out.verticalLineToRelative(n);
      out.horizontalLineTo(p);
      return out;
   }
}
