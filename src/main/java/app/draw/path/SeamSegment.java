package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The shape closes back to the subpath start after reaching x x2.
 */
public final class SeamSegment {
   public static void applySegment(PathBuilder path, float x1, float dy, float x2) {
      path.horizontalLineTo(x1);
      path.verticalLineToRelative(dy);
      path.horizontalLineTo(x2);
      path.close();
   }
}
