/*
 * Only relative steps, then close: from (0,0) with dx1=1,dx2=2,dy=3,dx3=4 it reaches (7,3) before
 * closing.
 */
package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HookSegment {
   public static void applySegment(PathBuilder path, float dx1, float dx2, float dy, float dx3) {
      path.horizontalLineToRelative(dx1);
      path.lineToRelative(dx2, dy);
      path.horizontalLineToRelative(dx3);
      path.close();
   }
}
