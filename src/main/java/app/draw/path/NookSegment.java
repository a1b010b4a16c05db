package app.draw.path;

import pathdata.PathCommands;

/**
 * The final step n is an offset from x l.
 */
public final class NookSegment {
   public static void applySegment(PathCommands path, float k, float l, float m, float n) {
      path.verticalLineToRelative(k);
      path.lineTo(l, m);
      path.horizontalLineToRelative(n);
   }
}
