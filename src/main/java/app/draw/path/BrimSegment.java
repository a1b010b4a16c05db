package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes after reaching the absolute y n, returning to the subpath start.
 */
public final class BrimSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.horizontalLineToRelative(m);
      path.verticalLineTo(n);
      path.close();
   }
}
