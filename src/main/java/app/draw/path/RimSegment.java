package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends at absolute x on the y reached by the diagonal.
 */
public final class RimSegment {
   public static void applySegment(PathBuilder path, float dx1, float dx2, float dy, float x) {
      path.horizontalLineToRelative(dx1);
      path.lineToRelative(dx2, dy);
      path.horizontalLineTo(x);
   }
}
