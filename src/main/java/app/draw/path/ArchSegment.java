package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends at x l offset by m, example k=2,m=3 ends at x 5.
 */
public final class ArchSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m) {
      path.horizontalLineTo(k);
      path.verticalLineTo(l);
      path.horizontalLineToRelative(m);
   }
}
