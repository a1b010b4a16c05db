package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The diagonal starts from y, and the final step dy2 is relative.
 */
public final class ScallopSegment {
   public static void applySegment(PathBuilder path, float y, float dx, float dy1, float dy2) {
      path.verticalLineTo(y);
      path.lineToRelative(dx, dy1);
      path.verticalLineToRelative(dy2);
   }
}
