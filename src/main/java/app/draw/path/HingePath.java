package app.draw.path;

import pathdata.PathCommands;

/**
 * Starts at (k, l); n and p are offsets. Example: k=1,l=0,m=4,n=2,p=-1 ends at (3,3).
 */
public final class HingePath {
   public static PathCommands createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathCommands out = new PathCommands();
      out.moveTo(k, l);
      out.verticalLineTo(m);
      out.horizontalLineToRelative(n);
      out.verticalLineToRelative(p);
      return out;
   }
}
