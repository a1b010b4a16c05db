/*
 * Sets y absolutely, shifts x by an offset, then closes. For example, from (1,1) with y=4, x=3 it
 * visits (1,4), then (4,4).
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PeakPath {
    /**
     * verticalLineTo(y), horizontalLineToRelative(x), then close.
     */
    public static void appendPeak(PathBuilder pathBuilder, float y, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.close();
    }
}
