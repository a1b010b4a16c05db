package app.draw.path;

import pathdata.PathCommands;

/**
 * Starts at (k, l); all later coordinates are absolute, so the end is (p, n).
 */
public final class SpurPath {
   public static PathCommands createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathCommands out = new PathCommands();
      out.moveTo(k, l);
      out.horizontalLineTo(m);
      out.verticalLineTo(n);
      out.horizontalLineTo(p);
      return out;
   }
}
