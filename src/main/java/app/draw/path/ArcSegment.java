package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends three commands to the given path; absolute coordinates are used exactly as given, never
 * shifted by the current point.
 */
public final class ArcSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.lineToRelative(l, m);
      path.verticalLineTo(n);
   }
}
