package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The point reached after the diagonal sets the x for the closing edge.
 */
public final class JagSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineTo(k);
      path.lineToRelative(l, m);
      path.verticalLineTo(n);
      path.close();
   }
}
