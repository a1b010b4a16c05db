package app.draw.path;

import pathdata.PathCommands;

/**
 * Closing before moveTo ends the current subpath; the new one starts at (l, m).
 */
public final class LoopSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineTo(k);
      path.close();
      path.moveTo(l, m);
      path.verticalLineTo(n);
   }
}
