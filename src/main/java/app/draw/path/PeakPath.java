package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts at (startX, startY); dy is a vertical offset. Example: startX=0,startY=1,x1=5,dy=2,x2=3 ends at (3,3).
 */
public final class PeakPath {
   public static PathBuilder createPath(
         float startX,
         float startY,
         float x1,
         float dy,
         float x2) {
      PathBuilder out = new PathBuilder();
      out.moveTo(startX, startY);
      out.horizontalLineTo(x1);
      out.verticalLineToRelative(dy);
      out.horizontalLineTo(x2);
      return out;
   }
}
