package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Mixes absolute x steps with one relative vertical step l.
 */
public final class OvalSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
      path.verticalLineTo(n);
   }
}
