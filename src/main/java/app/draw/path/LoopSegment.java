package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closing before moveTo ends the current subpath; the new one starts at (x, y2).
 */
public final class LoopSegment {
   public static void applySegment(PathBuilder path, float y1, float x, float y2, float y3) {
      path.verticalLineTo(y1);
      path.close();
      path.moveTo(x, y2);
      path.verticalLineTo(y3);
   }
}
