package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts a new path at (startX, startY); dx is an offset. Example: startX=1,startY=2,y=5,dx=3 ends at (4,5).
 */
public final class YokePath {
   public static PathBuilder createPath(
         float startX,
         float startY,
         float y,
         float dx) {
      PathBuilder out = new PathBuilder();
      out.moveTo(startX, startY);
      out.verticalLineTo(y);
      out.horizontalLineToRelative(dx);
      return out;
   }
}
