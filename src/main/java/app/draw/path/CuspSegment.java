package app.draw.path;

import pathdata.PathCommands;

/**
 * Both horizontal steps are absolute; the diagonal between them is relative.
 */
public final class CuspSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.lineToRelative(l, m);
      path.horizontalLineTo(n);
      path.close();
   }
}
