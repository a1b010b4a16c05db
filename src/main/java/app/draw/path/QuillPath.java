package app.draw.path;

import pathdata.PathCommands;

/**
 * The path starts at (k, l), drops straight to y m, and then runs diagonally to (n, p).
 */
public final class QuillPath {
   public static PathCommands createPath(
         float k,
         float l,
         float m,
         float n,
         float p) {
      PathCommands out = new PathCommands();
      out.moveTo(k, l);
      out.verticalLineTo(m);
      out.lineTo(n, p);
      return out;
   }
}
