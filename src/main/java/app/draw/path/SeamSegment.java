package app.draw.path;

import pathdata.PathCommands;

/**
 * The shape closes back to the subpath start after reaching x m.
 */
public final class SeamSegment {
   public static void applySegment(PathCommands path, float k, float l, float m) {
      path.horizontalLineTo(k);
      path.verticalLineToRelative(l);
      path.horizontalLineTo(m);
      path.close();
   }
}
