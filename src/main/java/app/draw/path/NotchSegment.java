package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The first two steps are relative; only the last one sets an absolute y.
 */
public final class NotchSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.horizontalLineToRelative(m);
      path.verticalLineTo(n);
   }
}
