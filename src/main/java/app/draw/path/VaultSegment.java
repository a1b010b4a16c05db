package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The result depends on the y where the path stood before this call.
 */
public final class VaultSegment {
   public static void applySegment(PathBuilder path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.lineToRelative(m, n);
   }
}
