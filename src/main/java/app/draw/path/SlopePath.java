package app.draw.path;

import java.util.Objects;
import pathdata.PathCommands;

/**
 * Only m, n, p shape the path: a vertical line from (m, n) to (m, p).
 */
public final class SlopePath {
   /** The two style arguments are only checked for null; they do not shape the path. */
   public static PathCommands createPath(
         androidx.compose.ui.graphics.h5_2.a_2 k,
         androidx.compose.ui.graphics.i5_2.a_2 l,
         float m,
         float n,
         float p) {
      // Throws NullPointerException before any path is built if either style argument is null.
      Objects.requireNonNull(k);
      Objects.requireNonNull(l);
      PathCommands out = new PathCommands();
      out.moveTo(m, n);
      out.verticalLineTo(p);
      return out;
   }
}
