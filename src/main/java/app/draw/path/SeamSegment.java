package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The shape closes back to the subpath start after reaching x m.
 */
public final class SeamSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
      path.close();
   }
}
