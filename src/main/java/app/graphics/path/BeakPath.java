/*
 * Extends the caller's current subpath with an absolute line, then horizontal and vertical offsets
 * measured from where that line ends, and closes it.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BeakPath {
    /**
     * lineTo(x1, y1), horizontalLineToRelative, verticalLineToRelative, then close.
     */
    public static void appendBeak(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.close();
    }
}
