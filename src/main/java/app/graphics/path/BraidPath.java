/*
 * All three steps are offsets, so the shape depends on where the builder stands. For example, from
 * (2,3) with y1=4, x=5, y2=-1 it ends at (7,6).
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BraidPath {
    /**
     * verticalLineToRelative, horizontalLineToRelative, verticalLineToRelative, with no closing close.
     */
    public static void appendBraid(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.verticalLineToRelative(y2);
    }
}
