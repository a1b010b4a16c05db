package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The relative diagonal sets the y used until the final vertical step.
 */
public final class DipSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.horizontalLineTo(m);
      path.verticalLineTo(n);
      path.close();
   }
}
