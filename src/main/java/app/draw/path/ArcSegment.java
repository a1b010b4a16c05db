package app.draw.path;

import pathdata.PathCommands;

/**
 * Appends three commands to the given path; absolute coordinates are used exactly as given, never
 * shifted by the current point.
 */
public final class ArcSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.lineToRelative(l, m);
      path.verticalLineTo(n);
   }
}
