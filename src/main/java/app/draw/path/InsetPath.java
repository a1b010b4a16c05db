package app.draw.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts a new path at (startX, startY); dy1 and dy2 are vertical offsets, x is an absolute x. Example:
 * startX=2,startY=3,dy1=4,x=7,dy2=-1 ends at (7,6).
 */
public final class InsetPath {
   public static PathBuilder createPath(
         float startX,
         float startY,
         float dy1,
         float x,
         float dy2) {
      PathBuilder out = new PathBuilder();
      out.moveTo(startX, startY);
      out.verticalLineToRelative(dy1);
      out.horizontalLineTo(x);
      out.verticalLineToRelative(dy2);
      return out;
   }
}
