package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The final step n is an offset from x l.
 */
public final class NookSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.lineTo(l, m);
      path.horizontalLineToRelative(n);
   }
}
