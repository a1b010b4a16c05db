package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts at (startX, startY); dx and dy are offsets. Example: startX=1,startY=0,y=4,dx=2,dy=-1 ends at (3,3).
 */
public final class HingePath {
   public static PathBuilder createPath(
         float startX,
         float startY,
         float y,
         float dx,
         float dy) {
      PathBuilder out = new PathBuilder();
      out.moveTo(startX, startY);
      out.verticalLineTo(y);
      out.horizontalLineToRelative(dx);
      out.verticalLineToRelative(dy);
      return out;
   }
}
