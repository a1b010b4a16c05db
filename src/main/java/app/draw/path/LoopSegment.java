package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closing before moveTo ends the current subpath; the new one starts at (l, m).
 */
public final class LoopSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.verticalLineTo(k);
      path.close();
      path.moveTo(l, m);
      path.verticalLineTo(n);
   }
}
