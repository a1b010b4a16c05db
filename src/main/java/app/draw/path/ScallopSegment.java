package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The diagonal starts from y k, and the final step n is relative.
 */
public final class ScallopSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineTo(k);
      path.lineToRelative(l, m);
      path.verticalLineToRelative(n);
   }
}
