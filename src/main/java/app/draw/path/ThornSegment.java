package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Ends at the absolute point (m, l) after a relative first step.
 */
public final class ThornSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m) {
      path.horizontalLineToRelative(k);
      path.verticalLineTo(l);
      path.horizontalLineTo(m);
   }
}
