package app.draw.path;

import pathdata.PathCommands;

/**
 * l is a vertical offset, so the y reached depends on the current point.
 */
public final class KnotSegment {
   public static void applySegment(PathCommands path, float k, float l, float m) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
   }
}
