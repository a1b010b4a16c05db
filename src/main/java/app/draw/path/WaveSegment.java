package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Only the first step is absolute; the rest follow from y k.
 */
public final class WaveSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineTo(k);
      path.horizontalLineToRelative(l);
      path.lineToRelative(m, n);
   }
}
