package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closing draws a final edge from (x, y2) back to the subpath start.
 */
public final class GateSegment {
   public static void applySegment(PathBuilder path, float dx, float x, float y1, float y2) {
      path.horizontalLineToRelative(dx);
      path.lineTo(x, y1);
      path.verticalLineTo(y2);
      path.close();
   }
}
