/*
 * Draws two absolute segments on the caller's builder that both sit at height y, then closes the
 * subpath back to its start.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class EdgePath {
    /**
     * lineTo(x1, y), horizontalLineTo(x2), then close.
     */
    public static void appendEdge(PathBuilder pathBuilder, float x1, float y, float x2) {
        pathBuilder.lineTo(x1, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }
}
