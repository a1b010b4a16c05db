package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends at absolute x n on the y reached by the diagonal.
 */
public final class RimSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineToRelative(l, m);
      path.horizontalLineTo(n);
   }
}
