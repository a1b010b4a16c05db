package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the previous subpath before moving; n is relative to x k.
 */
public final class KinkSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.close();
      path.moveTo(k, l);
      path.verticalLineTo(m);
      path.horizontalLineToRelative(n);
   }
}
