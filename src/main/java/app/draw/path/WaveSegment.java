package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Only the first step is absolute; the rest follow from y.
 */
public final class WaveSegment {
   public static void applySegment(PathBuilder path, float y, float dx1, float dx2, float dy) {
      path.verticalLineTo(y);
      path.horizontalLineToRelative(dx1);
      path.lineToRelative(dx2, dy);
   }
}
