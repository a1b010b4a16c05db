package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The final vertical step m is an offset from y k.
 */
public final class DashSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m) {
      path.verticalLineTo(k);
      path.horizontalLineTo(l);
      path.verticalLineToRelative(m);
   }
}
