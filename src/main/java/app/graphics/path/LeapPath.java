/*
 * The first line is an offset and the second goes to absolute (x2, y2), so only the first depends
 * on the current point; then the subpath closes.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LeapPath {
    /**
     * lineToRelative(x1, y1), lineTo(x2, y2), then close.
     */
    public static void appendLeap(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineToRelative(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
    }
}
