package app.draw.path;

import pathdata.PathCommands;

/**
 * Only y changes in the middle step, so each end stays level.
 */
public final class FoldSegment {
   public static void applySegment(PathCommands path, float k, float l, float m) {
      path.horizontalLineTo(k);
      path.verticalLineTo(l);
      path.horizontalLineTo(m);
   }
}
