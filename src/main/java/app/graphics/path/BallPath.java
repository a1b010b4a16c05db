/*
 * Finishes a subpath on the caller's builder with an absolute vertical move and an absolute line,
 * then closes it back to its start.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BallPath {
    /**
     * verticalLineTo(y1), lineTo(x, y2), then close.
     */
    public static void appendBall(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.lineTo(x, y2);
        pathBuilder.close();
    }
}
