package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The path ends dy2 below the y reached by the diagonal.
 */
public final class BevelSegment {
   public static void applySegment(PathBuilder path, float dx1, float dx2, float dy1, float dy2) {
      path.horizontalLineToRelative(dx1);
      path.lineToRelative(dx2, dy1);
      path.verticalLineToRelative(dy2);
   }
}
