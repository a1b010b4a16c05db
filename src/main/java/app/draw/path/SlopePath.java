package app.draw.path;

import java.util.Objects;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Only startX, startY, y shape the path: a vertical line from (startX, startY) to (startX, y).
 */
public final class SlopePath {
   /** The two style arguments are only checked for null; they do not shape the path. */
   public static PathBuilder createPath(
         androidx.compose.ui.graphics.StrokeCap.Companion cap,
         androidx.compose.ui.graphics.StrokeJoin.Companion join,
         float startX,
         float startY,
         float y) {
      // Throws NullPointerException before any path is built if either style argument is null.
      Objects.requireNonNull(cap);
      Objects.requireNonNull(join);
      PathBuilder out = new PathBuilder();
      out.moveTo(startX, startY);
      out.verticalLineTo(y);
      return out;
   }
}
