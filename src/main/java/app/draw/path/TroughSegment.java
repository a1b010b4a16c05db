/*
 * Alternates relative vertical and absolute horizontal steps, reaching x2 at the start y plus dy1
 * plus dy2, then closes.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TroughSegment {
   public static void applySegment(PathBuilder path, float dy1, float x1, float dy2, float x2) {
      path.verticalLineToRelative(dy1);
      path.horizontalLineTo(x1);
      path.verticalLineToRelative(dy2);
      path.horizontalLineTo(x2);
      path.close();
   }
}
