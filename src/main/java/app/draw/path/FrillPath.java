package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts at (startX, startY); dx1 and dx2 are offsets. Example: startX=1,startY=0,dx1=2,y=5,dx2=3 ends at (6,5).
 */
public final class FrillPath {
   public static PathBuilder createPath(
         float startX,
         float startY,
         float dx1,
         float y,
         float dx2) {
      PathBuilder out = new PathBuilder();
      out.moveTo(startX, startY);
      out.horizontalLineToRelative(dx1);
      out.verticalLineTo(y);
      out.horizontalLineToRelative(dx2);
      return out;
   }
}
