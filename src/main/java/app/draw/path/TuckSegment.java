/*
 * Four relative steps then close: from (0,0) with dy1=1,dx1=2,dy2=3,dx2=4 it reaches (6,4) before
 * closing.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TuckSegment {
   public static void applySegment(PathBuilder path, float dy1, float dx1, float dy2, float dx2) {
      path.verticalLineToRelative(dy1);
      path.horizontalLineToRelative(dx1);
      path.verticalLineToRelative(dy2);
      path.horizontalLineToRelative(dx2);
      path.close();
   }
}
