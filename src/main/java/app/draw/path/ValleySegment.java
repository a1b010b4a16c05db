package app.draw.path;

import pathdata.PathCommands;

/**
 * Closes the current subpath, then opens a new one at (l, m).
 */
public final class ValleySegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.horizontalLineTo(k);
      path.close();
      path.moveTo(l, m);
      path.verticalLineTo(n);
   }
}
