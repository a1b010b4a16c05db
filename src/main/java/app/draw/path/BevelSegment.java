package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The path ends n below the y reached by the diagonal.
 */
public final class BevelSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineToRelative(l, m);
      path.verticalLineToRelative(n);
   }
}
