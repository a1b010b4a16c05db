package app.draw.path;

import pathdata.PathCommands;

/**
 * The relative diagonal sets the y used until the final vertical step.
 */
public final class DipSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.lineToRelative(k, l);
      path.horizontalLineTo(m);
      path.verticalLineTo(n);
      path.close();
   }
}
