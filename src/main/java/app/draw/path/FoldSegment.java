package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Only y changes in the middle step, so each end stays level.
 */
public final class FoldSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m) {
      path.horizontalLineTo(k);
      path.verticalLineTo(l);
      path.horizontalLineTo(m);
   }
}
