/*
 * Goes to absolute x, moves dy1 vertically, then diagonally by (dx, dy2), ending at x plus dx.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VaultSegment {
   public static void applySegment(PathBuilder path, float x, float dy1, float dx, float dy2) {
      path.horizontalLineTo(x);
      path.verticalLineToRelative(dy1);
      path.lineToRelative(dx, dy2);
   }
}
