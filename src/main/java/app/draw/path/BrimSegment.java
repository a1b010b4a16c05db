package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes after reaching the absolute y, returning to the subpath start.
 */
public final class BrimSegment {
   public static void applySegment(PathBuilder path, float dx1, float dy, float dx2, float y) {
      path.lineToRelative(dx1, dy);
      path.horizontalLineToRelative(dx2);
      path.verticalLineTo(y);
      path.close();
   }
}
