package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The point (x, y1) is absolute, regardless of the earlier relative step.
 */
public final class ZigzagSegment {
   public static void applySegment(PathBuilder path, float dx, float x, float y1, float y2) {
      path.horizontalLineToRelative(dx);
      path.lineTo(x, y1);
      path.verticalLineTo(y2);
   }
}
