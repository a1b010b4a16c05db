package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The final edge is drawn back to the subpath start point.
 */
public final class TabSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.lineToRelative(l, m);
      path.verticalLineTo(n);
      path.close();
   }
}
