package app.draw.path;

import java.util.Objects;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Only m, n, p shape the path: a vertical line from (m, n) to (m, p).
 */
public final class SlopePath {
   /** The two style arguments are only checked for null; they do not shape the path. */
   public static PathBuilder createPath(
         androidx.compose.ui.graphics.StrokeCap.Companion k,
         androidx.compose.ui.graphics.StrokeJoin.Companion l,
         float m,
         float n,
         float p) {
      // Throws NullPointerException before any path is built if either style argument is null.
      Objects.requireNonNull(k);
      Objects.requireNonNull(l);
      PathBuilder out = new PathBuilder();
      out.moveTo(m, n);
      out.verticalLineTo(p);
      return out;
   }
}
