package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The final step dx is an offset from x.
 */
public final class NookSegment {
   public static void applySegment(PathBuilder path, float dy, float x, float y, float dx) {
      path.verticalLineToRelative(dy);
      path.lineTo(x, y);
      path.horizontalLineToRelative(dx);
   }
}
