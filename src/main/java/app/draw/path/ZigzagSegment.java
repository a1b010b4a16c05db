package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The point (l, m) is absolute, regardless of the earlier relative step.
 */
public final class ZigzagSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineToRelative(k);
      path.lineTo(l, m);
      path.verticalLineTo(n);
   }
}
